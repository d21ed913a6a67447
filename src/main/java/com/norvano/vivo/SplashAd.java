/*
 * Shows a vivo splash ad in a full-screen layout, with all state held in static fields that every
 * instance shares. InitAd stores the position id. loadAd builds the container on the UI thread,
 * and that same task also builds the ad params. showAd then creates and loads the ad. When the SDK
 * reports the ad ready, its view goes into the container. handlerBidding can then send a win or
 * loss notice based on the price, and a skip or time-over takes the view down again.
 */
package com.norvano.vivo;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.unity3d.player.R;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

public class SplashAd {
    /**
     * Created anew by each showAd and destroyed by the next loadAd. handlerBidding reads its
     * price.
     */
    private static UnifiedVivoSplashAd vivoSplashAd;
    private static Activity activity;
    private static AdParams adParams;
    private static FrameLayout flContainer;
    private static View adView;
    private static String posId;
    private static final String TAG = "SplashAd";
    private static boolean inHide;

    /**
     * One listener serves every ad that showAd creates. It writes adView and drives the
     * container's visibility.
     */
    private static UnifiedVivoSplashAdListener splashAdListener = new UnifiedVivoSplashAdListener() {
        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed=" + vivoAdError.getMsg());
        }

        @Override
        public void onAdReady(View view) {
            Log.d(TAG, "onAdReady");
            adView = view;
            // Keeping the view in adView lets handlerBidding put it back later through
            // showSplashAd.
            showSplashAd();
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
        }

        @Override
        public void onAdSkip() {
            Log.d(TAG, "onAdSkip");
            // adView is cleared below, so a second skip or time-over call finds it null and does
            // nothing.
            if (adView != null) {
                adView.setVisibility(View.GONE);
                flContainer.removeView(adView);
                flContainer.setVisibility(View.GONE);
                adView = null;
            }
        }

        @Override
        public void onAdTimeOver() {
            Log.d(TAG, "onAdTimeOver");
            // Same teardown as onAdSkip. Whichever of the two fires first hides the ad, and the
            // other then finds adView null.
            if (adView != null) {
                adView.setVisibility(View.GONE);
                flContainer.removeView(adView);
                flContainer.setVisibility(View.GONE);
                adView = null;
            }
        }
    };

    protected static void initAdParams() {

        // Reads posId from InitAd, so InitAd must run before loadAd, which leads here.
        AdParams.Builder builder = new AdParams.Builder(posId);
        builder.setFetchTimeout(5000);
        builder.setSplashOrientation(1);
        // This runs inside loadAd's UI-thread task, so adParams is set only after that task has
        // run.
        adParams = builder.build();
    }

    public void InitAd(String splash) {
        // The id goes into a static field, so the last call on any instance wins.
        posId = splash;
    }


    public void loadAd(Activity activity) {
        this.activity = activity;
        // The previous splash ad and its container are removed before this load builds a new
        // container.
        if (vivoSplashAd != null) {
            vivoSplashAd.destroy();
        }

        // The work runs on the UI thread because it adds views to the activity. showAd depends on
        // the flContainer and adParams set in this task.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewUtil.removeSelfFromParent(flContainer);
                LayoutInflater mInflater = activity.getLayoutInflater();
                View view = mInflater.inflate(R.layout.com_facebook_device_auth_dialog_fragment, null);
                flContainer = view.findViewById(com.xxhd.kgmnq.vivo.R.id.sp_container);
                // MATCH_PARENT in both directions makes the inflated layout cover the whole
                // activity content.
                activity.addContentView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));

                initAdParams();
            }
        });
    }

    public static void handlerBidding() {
        if(vivoSplashAd != null){
            Log.d(TAG, "vivo ad price:" + vivoSplashAd.getPrice());
            // Bids below 1 get a loss notice, and the ad that onAdReady showed is taken down.
            // Otherwise the win price is the lower of 2 and the bid: a price of 5 sends 2, and a
            // price of 1 sends 1.
            if(vivoSplashAd.getPrice() >= 1) {
                int winPrice = 2;
                if (winPrice > vivoSplashAd.getPrice()) {
                    winPrice = vivoSplashAd.getPrice();
                }
                vivoSplashAd.sendWinNotification(winPrice);
                showSplashAd();
            }else {
                vivoSplashAd.sendLossNotification(1, 1);
                flContainer.removeAllViews();
                flContainer.setVisibility(View.GONE);
            }
        }
    }

    public static void showAd() {
        // Each call builds a new ad from the current adParams. Its view arrives later through
        // splashAdListener.onAdReady.
        vivoSplashAd = new UnifiedVivoSplashAd(activity, splashAdListener, adParams);
        // Clears any view left from an earlier ad before the new one loads.
        flContainer.removeAllViews();
        vivoSplashAd.loadAd();
    }

    public static void showSplashAd() {
        // Does nothing until onAdReady has stored a view, and nothing after a skip or time-over
        // has cleared it.
        if (adView != null) {
            flContainer.setVisibility(View.VISIBLE);
            // onAdReady and handlerBidding can both call this. Clearing first keeps addView from
            // failing when adView is already a child of the container.
            flContainer.removeAllViews();
            flContainer.addView(adView);
        }
    }
}
