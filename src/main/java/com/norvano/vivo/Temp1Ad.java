/*
 * Shows a vivo native express ad inside a full-screen layout that stays hidden until an ad is
 * ready. InitAd takes two position ids. loadAd builds the layout and an AdParams builder for one
 * of those ids, and showAd creates and loads the ad from that builder. The express listener
 * reveals the layout and puts the ad view into its container, then hides the layout on close. A
 * video error tells the Unity object PlatformManager to close the ad. Loads alternate between the
 * two ids, starting with the second.
 */
package com.norvano.vivo;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.unity3d.player.R;
import com.unity3d.player.UnityPlayer;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class Temp1Ad {
    private UnifiedVivoNativeExpressAd nativeExpressAd;

    private Activity activity;
    private FrameLayout container;
    private View mBannerView;
    private AdParams.Builder builder;


    /**
     * Nothing here assigns it, so every builder receives the int default of 0.
     */
    private int videoPolicy;

    private String posId, posId1;
    /**
     * Picks the id for the next loadAd: 0 selects posId and 1 selects posId1. loadAd flips it
     * after each use.
     */
    private int indexAd;

    public void InitAd(String gameID, String gameID1) {
        posId = gameID;
        posId1 = gameID1;
        // Starting at 1 makes the first load use gameID1, and later loads then alternate gameID,
        // gameID1, and so on.
        indexAd = 1;
    }
    /**
     * One listener serves every ad that showAd creates. Its callbacks therefore act on whichever
     * container the latest loadAd built.
     */
    private UnifiedVivoNativeExpressAdListener expressAdListener = new UnifiedVivoNativeExpressAdListener() {
        @Override
        public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
            Log.i("SDKInitTemp", "onAdReady................");
            // loadAd left the layout GONE. It becomes visible only here, once an ad view is ready
            // to fill it.
            mBannerView.setVisibility(View.VISIBLE);
            container.removeAllViews();
            container.addView(vivoNativeExpressView);
            // Routes this view's video events to mediaListener, whose error callback closes the ad
            // on the Unity side.
            vivoNativeExpressView.setMediaListener(mediaListener);
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            // A failed load only logs. The layout stays hidden because onAdReady never ran.
            Log.i("SDKInitTemp", vivoAdError.toString());

        }

        @Override
        public void onAdClick(VivoNativeExpressView vivoNativeExpressView) {
            Log.i("SDKInitTemp", "onAdClick................");
        }

        @Override
        public void onAdShow(VivoNativeExpressView vivoNativeExpressView) {
            Log.i("SDKInitTemp", "onAdShow................");
        }

        @Override
        public void onAdClose(VivoNativeExpressView vivoNativeExpressView) {
            Log.i("SDKInitTemp", "onAdClose................");
            // The layout stays attached but hidden, and onAdReady reveals it again for the next
            // ad.
            container.removeAllViews();
            mBannerView.setVisibility(View.GONE);
        }
    };
    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.i("SDKInitTemp2", "onVideoStart................");
        }

        @Override
        public void onVideoPause() {
            Log.i("SDKInitTemp2", "onVideoPause................");
        }

        @Override
        public void onVideoPlay() {
            Log.i("SDKInitTemp2", "onVideoPlay................");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.i("SDKInitTemp2", "onVideoError:" + vivoAdError.getCode() + " " + vivoAdError.toString());
            // Sends an empty argument to method CloseNativeExpressAd on the Unity object
            // PlatformManager. The view itself stays until onAdClose or the next onAdReady clears
            // the container.
            UnityPlayer.UnitySendMessage("PlatformManager", "CloseNativeExpressAd", "");
        }

        @Override
        public void onVideoCompletion() {
            Log.i("SDKInitTemp2", "onVideoCompletion................");
        }

        @Override
        public void onVideoCached() {
            Log.i("SDKInitTemp2", "onVideoCached................");
        }
    };

    /**
     * Every call replaces the earlier full-screen overlay with a new one. container and mBannerView
     * then refer to the newest one.
     */
    public void loadAd(Activity activity) {
        this.activity = activity;
        ViewUtil.removeSelfFromParent(mBannerView);

        LayoutInflater mInflater = this.activity.getLayoutInflater();
        mBannerView = mInflater.inflate(R.layout.com_facebook_login_fragment, null);
        container = mBannerView.findViewById(R.id.exo_buffering);
        this.activity.addContentView(mBannerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // With indexAd at 1, this uses posId1 and then sets indexAd to 0, so the next call uses
        // posId.
        builder = new AdParams.Builder(indexAd == 0 ? posId : posId1);
        indexAd = indexAd == 0 ? 1 : 0;
        builder.setVideoPolicy(videoPolicy);
        // Requests an express ad 360 wide and 260 high for either id.
        builder.setNativeExpressWidth(360);
        builder.setNativeExpressHegiht(260);
        // Stays GONE until onAdReady makes it visible.
        mBannerView.setVisibility(View.GONE);
    }
    public void showAd() {
        // Needs loadAd first, because builder and activity come from it. Each call builds fresh
        // params from the same builder.
        nativeExpressAd = new UnifiedVivoNativeExpressAd(activity, builder.build(), expressAdListener);
        nativeExpressAd.loadAd();
    }


    public void onDestroy() {
    }
}
