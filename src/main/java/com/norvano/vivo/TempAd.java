/*
 * Loads a vivo native express ad into a full-screen layout that stays hidden until the ad is
 * ready, alternating between two position ids and starting with the first. The call order is
 * InitAd, then loadAd to build the layout and a params builder, then showAd to create and load the
 * ad. The express listener puts the ready view into the container and reveals the layout, and on
 * close it clears the container and hides the layout. A failed load, a close and a video error
 * each send CloseNativeExpressAd to the Unity object PlatformManager.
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

public class TempAd {
    private UnifiedVivoNativeExpressAd nativeExpressAd;

    private Activity activity;
    private FrameLayout container;
    private View mBannerView;
    private AdParams.Builder builder;


    /**
     * Never assigned here, so setVideoPolicy always receives 0.
     */
    private int videoPolicy;

    private String posId, posId1;
    /**
     * 0 selects posId and 1 selects posId1 for the next loadAd.
     */
    private int indexAd;

    public void InitAd(String gameID, String gameID1) {
        posId = gameID;
        posId1 = gameID1;
        // Starting at 0, loads use gameID, then gameID1, then gameID again, and so on in turn.
        indexAd = 0;
    }
    /**
     * Shared by every ad that showAd creates, so each callback reads the container and layout that
     * the latest loadAd set.
     */
    private UnifiedVivoNativeExpressAdListener expressAdListener = new UnifiedVivoNativeExpressAdListener() {
        @Override
        public void onAdReady(VivoNativeExpressView vivoNativeExpressView) {
            Log.i("SDKInitTemp", "onAdReady................");
            // The layout was left GONE by loadAd and is made visible only here, once there is a
            // view to fill it.
            mBannerView.setVisibility(View.VISIBLE);
            container.removeAllViews();
            container.addView(vivoNativeExpressView);
            // Video events from this view go to mediaListener, whose error callback also notifies
            // Unity.
            vivoNativeExpressView.setMediaListener(mediaListener);
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            // A failed load sends the same empty CloseNativeExpressAd message as a close or a
            // video error. The layout stays hidden because onAdReady never ran.
            UnityPlayer.UnitySendMessage("PlatformManager", "CloseNativeExpressAd", "");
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
            // Notifies Unity first, then empties the container and hides the layout. The layout
            // stays attached for the next ad.
            UnityPlayer.UnitySendMessage("PlatformManager", "CloseNativeExpressAd", "");
            Log.i("SDKInitTemp", "onAdClose................");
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
            // The view stays in the container after this message until onAdClose or the next
            // onAdReady clears it.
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
     * Every call replaces the earlier full-screen overlay. Later callbacks act on the newest
     * container.
     */
    public void loadAd(Activity activity) {
        this.activity = activity;
        ViewUtil.removeSelfFromParent(mBannerView);

        LayoutInflater mInflater = this.activity.getLayoutInflater();
        mBannerView = mInflater.inflate(R.layout.com_facebook_login_fragment, null);
        container = mBannerView.findViewById(R.id.exo_buffering);
        this.activity.addContentView(mBannerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // With indexAd at 0, the builder gets posId and indexAd becomes 1, so the next call picks
        // posId1.
        builder = new AdParams.Builder(indexAd == 0 ? posId : posId1);
        indexAd = indexAd == 0 ? 1 : 0;
        builder.setVideoPolicy(videoPolicy);
        builder.setNativeExpressWidth(360);
        // Requests an express ad of 360 by 260 for both ids.
        builder.setNativeExpressHegiht(260);
        // Stays GONE until onAdReady.
        mBannerView.setVisibility(View.GONE);
    }
    public void showAd() {
        // builder and activity come from loadAd, so loadAd must run before this. A second showAd
        // without a new loadAd reuses the same builder and container.
        nativeExpressAd = new UnifiedVivoNativeExpressAd(activity, builder.build(), expressAdListener);
        nativeExpressAd.loadAd();
    }


    public void onDestroy() {
    }
}
