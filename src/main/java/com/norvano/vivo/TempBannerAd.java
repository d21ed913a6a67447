/*
 * Shows a vivo native express ad as a banner. The ad sits in a layout added over the activity
 * content with bottom gravity. loadAd builds the layout and an AdParams builder, showAd creates
 * and loads the ad, and the listener puts the ready view into the container. Nothing here hides
 * the layout itself: closing the ad or calling hideAd only empties the container.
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
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class TempBannerAd {
    private UnifiedVivoNativeExpressAd nativeExpressAd;

    private Activity activity;
    /**
     * Set by loadAd and read by the listener and by hideAd, so loadAd must run before either of
     * them uses it.
     */
    private FrameLayout container;
    private AdParams.Builder builder;


    /**
     * Never set here, so every builder gets 0.
     */
    private int videoPolicy;
    /**
     * One listener serves all ads, so each callback works on the container from the most recent
     * loadAd.
     */
    private UnifiedVivoNativeExpressAdListener expressAdListener = new UnifiedVivoNativeExpressAdListener() {
        @Override
        public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
            Log.i("SDKInitTemp", "onAdReady................");
            // Clearing first means a second ready ad replaces the first instead of sitting beside
            // it.
            container.removeAllViews();
            container.addView(vivoNativeExpressView);
            vivoNativeExpressView.setMediaListener(mediaListener);
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            // A failure only logs, and the container keeps whatever it already holds.
            Log.i("SDKInit", vivoAdError.toString());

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
            // Only the ad view is removed. The layout added by loadAd stays attached and visible.
            container.removeAllViews();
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

    public void loadAd(Activity activity) {
        this.activity = activity;
        // Detaches the previous container before a new layout is inflated.
        ViewUtil.removeSelfFromParent(container);
        LayoutInflater mInflater = this.activity.getLayoutInflater();
        View mBannerView = mInflater.inflate(R.layout.com_facebook_activity_layout, null);
        container = mBannerView.findViewById(R.id.exo_artwork);
        // Gravity.BOTTOM anchors the layout to the bottom of the activity content.
        this.activity.addContentView(mBannerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.BOTTOM));
        // Uses a fixed position id rather than one passed in, and makes no size or visibility
        // settings.
        builder = new AdParams.Builder("YOUR_VIVO_BANNER_POS_ID");
        builder.setVideoPolicy(videoPolicy);

    }
    public void showAd() {
        // Needs loadAd first for builder and activity. Each call loads a new ad whose view arrives
        // through expressAdListener.
        nativeExpressAd = new UnifiedVivoNativeExpressAd(activity, builder.build(), expressAdListener);
        nativeExpressAd.loadAd();
    }


    public void hideAd() {
        // Empties the container but keeps it attached, so a later showAd can fill it again without
        // a new loadAd.
        container.removeAllViews();
    }
    public void onDestroy() {
    }
}
