/*
 * Shows a bottom banner from the vivo unified banner SDK and forwards its events to Unity through
 * AndroidBridge. All state is static, so every instance shares one banner. InitAd stores the two
 * position ids, and loadAd puts a bottom container on the UI thread and builds parameters. showAd
 * then creates and loads a banner, which the listener attaches to the container once it is ready.
 * hideAd empties the container and sets a flag so that a banner finishing afterwards is not
 * attached.
 */
package com.norvano.vivo;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.unity.androidbridge.AndroidBridge;
import com.unity3d.player.R;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class BannerAd {

    private static Activity activity;

    private static AdParams adParams;

    private static View adView;

    private static FrameLayout flContainer;

    private static String posId;
    private static String posId1;

    private static UnifiedVivoBannerAd vivoBannerAd;

    private static int indexAd;
    /**
     * Set by hideAd, cleared by showAd, and read in onAdReady.
     */
    private static boolean inHide;

    private static UnifiedVivoBannerAdListener bannerAdListener= new UnifiedVivoBannerAdListener() {

        @Override
        public void onAdReady(View view) {
            // A load started before hideAd can complete after it. Skipping the add keeps the
            // banner hidden, and onBannerAdLoaded is not sent in that case either.
            if(!inHide) {
                AndroidBridge.getInstance().onBannerAdLoaded();
                Log.d("SDKInit", "onAdReady");
                adView = view;
                flContainer.addView(adView);
                Log.d("SDKInit", "onBannerAdReady");
            }
        }

        @Override
        public void onAdShow() {
            Log.d("Banner", "onAdShow");
            AndroidBridge.getInstance().onBannerAdScreenPresented();
        }

        @Override
        public void onAdClose() {
            Log.d("Banner", "onAdClose");
            AndroidBridge.getInstance().onBannerAdScreenDismissed();
        }

        @Override
        public void onAdClick() {
            Log.d("Banner", "onAdClick");
            AndroidBridge.getInstance().onBannerAdClicked();
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d("onAdFailed", vivoAdError.toString());
            AndroidBridge.getInstance().onBannerAdLoadFailed(vivoAdError.toString());
        }
    };

    /**
     * Example: after a build with posId, indexAd becomes 1, so the next call builds with posId1
     * and sets it back to 0. Every build asks the SDK to refresh every 30 seconds.
     */
    protected static void initAdParams() {
        // alternate between the two position ids on each call
        AdParams.Builder builder = new AdParams.Builder(indexAd == 0 ? posId : posId1);

        builder.setRefreshIntervalSeconds(30);
        adParams = builder.build();
        indexAd = (indexAd == 0 ? 1 : 0);
    }

    // Use this for initialization
    public void InitAd(String posId, String posId1) {
        BannerAd.posId = posId;
        BannerAd.posId1 = posId1;
        // Resetting to 0 makes the next initAdParams use posId first.
        indexAd = 0;
    }

    public void loadAd(Activity activity) {
        BannerAd.activity = activity;
        // The previous banner is destroyed here, before the container it was shown in is replaced
        // on the UI thread.
        if(vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
        BannerAd.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Removing the old container first keeps repeated loadAd calls from stacking
                // containers on the content view.
                ViewUtil.removeSelfFromParent(flContainer);
                LayoutInflater layoutInflater = BannerAd.activity.getLayoutInflater();
                View contentView = layoutInflater.inflate(R.layout.com_facebook_activity_layout, null);
                flContainer = contentView.findViewById(R.id.exo_artwork);
                BannerAd.activity.addContentView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                initAdParams();
            }
        });
    }

    public static void showAd() {
        inHide = false;
        // Uses flContainer and adParams, so the UI-thread work queued by loadAd must already have
        // run.
        flContainer.removeAllViews();
        // Every show builds a fresh banner from the current adParams. showAd does not call
        // initAdParams, so the position id changes only on the next loadAd.
        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
        vivoBannerAd = new UnifiedVivoBannerAd(activity, adParams, bannerAdListener);
        vivoBannerAd.loadAd();
    }

    public static void hideAd() {
        inHide = true;
        flContainer.removeAllViews();
    }
}
