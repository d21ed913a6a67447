/*
 * Wraps one rewarded video ad, switching between two position ids on each loadAd(Activity) call
 * and passing load, show, click, close and reward events to AndroidBridge. Two flags carry the
 * state: isLoaded says an ad is ready, and isSouldShow says the user asked to see one before it
 * was ready. showAd either plays a ready ad at once or records the request and reloads, in which
 * case onAdReady plays it. Close and reward callbacks are also run on MainActivity.instance's UI
 * thread. loadAd(Activity) must run first to set the activity and parameters.
 */
package com.norvano.vivo;

import android.app.Activity;
import android.util.Log;

import com.android.boot.MainActivity;
import com.ironsource.unity.androidbridge.AndroidBridge;
import com.ironsource.unity.androidbridge.IronSourceError;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

public class VideoAd {
    private Activity activity;
    private UnifiedVivoRewardVideoAd vivoVideoAd;
    private AdParams adParams;
    /**
     * 0 means the next initAdParams uses posId, and 1 means posId1; the value flips after every
     * use.
     */
    private int indexAd;
    private String posId;
    private String posId1;
    private boolean isFail;

    protected void initAdParams() {
        //初始化激励视频广告参数
        //激励视频广告
        adParams = new AdParams.Builder(indexAd == 0 ? posId : posId1).build();
        indexAd = indexAd == 0 ? 1 : 0;
    }

    public void InitAd(String id1, String id2) {
        posId = id1;
        posId1 = id2;
        indexAd = 0;
    }

    public void loadAd(Activity act) {
        activity = act;
        initAdParams();
        loadAd();
    }

    public void showAd() {
        // Both checks are needed: isLoaded says the listener saw onAdReady, and vivoVideoAd stays
        // null until the first load.
        if (isLoaded && vivoVideoAd != null) {
            vivoVideoAd.showAd(activity);
            isSouldShow = false;
            isLoaded = false;
            return;
        }
        // Not ready: remember the request so onAdReady plays the ad, and start a fresh load with
        // the current params.
        isSouldShow = true;
        loadAd();
    }

    private UnifiedVivoRewardVideoAdListener rewardVideoAdListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdReady() {
            isLoaded = true;
            AndroidBridge.getInstance().onRewardedVideoAvailabilityChanged(isLoaded);
            AndroidBridge.getInstance().onRewardedVideoAdLoadSuccess("");
            Log.d("RewardVideoAd", "onAdReady");
            // A pending request from showAd is served here; onAdShow then clears both flags.
            if (isSouldShow) {
                vivoVideoAd.showAd(activity);
            }
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d("RewardVideoAd", "onAdFailed: " + vivoAdError.toString());
            // The toast appears only when the user asked to show, and ends that request. A
            // background load failure is reported only to AndroidBridge.
            if (isSouldShow) {
                ToastUtil.showToast("广告加载失败，请稍后再试");
                isSouldShow = false;
            }
            AndroidBridge.getInstance().onRewardedVideoAdLoadFailed("", new IronSourceError(vivoAdError.getCode(), vivoAdError.getMsg()));
        }

        @Override
        public void onAdClick() {
            Log.d("RewardVideoAd", "onAdClick");
            AndroidBridge.getInstance().onRewardedVideoAdClicked("");
        }

        @Override
        public void onAdShow() {
            Log.d("RewardVideoAd", "onAdShow");
            // The shown ad is used up, as in showAd, and a pending request has been served.
            isSouldShow = false;
            isLoaded = false;
            AndroidBridge.getInstance().onRewardedVideoAdStarted();
        }

        @Override
        public void onAdClose() {
            boolean temp = isFail;
            Log.d("RewardVideoAd", "onAdClose");
            AndroidBridge.getInstance().onRewardedVideoAdClosed();
            // Hands off to MainActivity.instance on its UI thread; that static instance must
            // already be set.
            MainActivity.instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MainActivity.instance.OnVideoClose();
                }
            });

        }

        @Override
        public void onRewardVerify() {
            Log.d("RewardVideoAd", "onRewardVerify");
            AndroidBridge.getInstance().onRewardedVideoAdRewarded("");
            MainActivity.instance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MainActivity.instance.OnVideoReward();
                }
            });
        }
    };
    //视频播放相关监听
    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.d("RewardVideoAd", "onVideoStart");
        }

        @Override
        public void onVideoPause() {
            isFail = true;
            Log.d("RewardVideoAd", "onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            isFail = false;
            Log.d("RewardVideoAd", "onVideoPlay");
        }


        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.d("RewardVideoAd", "onVideoError: " + vivoAdError.toString());
            if (isSouldShow) {
                ToastUtil.showToast("广告加载失败，请稍后再试");
            }
            AndroidBridge.getInstance().onRewardedVideoAdLoadFailed("", new IronSourceError(vivoAdError.getCode(), vivoAdError.getMsg()));
        }

        @Override
        public void onVideoCompletion() {
            Log.d("RewardVideoAd", "onVideoCompletion");
        }

        @Override
        public void onVideoCached() {
            Log.d("RewardVideoAd", "onVideoCached");
        }
    };

    /**
     * Set by onAdReady and cleared by showAd, onAdShow and every loadAd; isVideoLoaded reports it.
     */
    private boolean isLoaded = false;
    /**
     * Set when showAd finds no ready ad; cleared once the ad is shown, or when a load fails while
     * it is set.
     */
    private boolean isSouldShow = false;


    /**
     * Reuses the current adParams and activity, so it does not switch position ids; each call
     * builds a new ad object and replaces the previous one.
     */
    public void loadAd() {
        isLoaded = false;
        // Tells the bridge that no video is available until onAdReady reports otherwise.
        AndroidBridge.getInstance().onRewardedVideoAvailabilityChanged(isLoaded);
        //初始化激励视频广告
        vivoVideoAd = new UnifiedVivoRewardVideoAd(activity, adParams, rewardVideoAdListener);
        // The media listener is attached before loadAd starts, so playback events from this load
        // reach it.
        vivoVideoAd.setMediaListener(mediaListener);
        vivoVideoAd.loadAd();
    }

    public boolean isVideoLoaded() {
        return isLoaded;
    }
}
