/*
 * Loads vivo interstitial ads from one of two param sets, video or image, through a single shared
 * ad field. initAdParams builds both param sets and starts a video load at once, and showVideoAd
 * plays it later. loadImgAd replaces the ad with an image one, which the listener shows as soon as
 * it is ready. Both load paths write vivoInterstitialAd and isImageAd, so the most recent load
 * decides what onAdReady and showVideoAd act on.
 */
package com.norvano.vivo;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

public class UnifiedInsertAd {
    private AdParams videoAdParams,imageAdParams;
    private UnifiedVivoInterstitialAd vivoInterstitialAd;
    /**
     * Written by both load methods before they load and read by onAdReady, so the latest load
     * wins.
     */
    private boolean isImageAd;
    private Activity activity;
    private String imagePosId, videoPosId;

    private UnifiedVivoInterstitialAdListener interstitialAdListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady() {
            Log.d("SDKInitUnified", "onAdReady");
            // Only the image ad is shown once loaded. The video ad waits for showVideoAd.
            if (isImageAd) {
                showImgAd();
            }
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d("SDKInitUnified", "onAdFailed: " + vivoAdError.toString());
        }

        @Override
        public void onAdClick() {
            Log.d("SDKInitUnified", "onAdClick");
        }

        @Override
        public void onAdShow() {
            Log.d("SDKInitUnified", "onAdShow");
        }

        @Override
        public void onAdClose() {
            Log.d("SDKInitUnified", "onAdClose");
        }
    };
    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.d("SDKInitUnified", "onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.d("SDKInitUnified", "onVideoPause");
        }

        @Override
        public void onVideoPlay() {
            Log.d("SDKInitUnified", "onVideoPlay");
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.d("SDKInitUnified", "onVideoError: " + vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.d("SDKInitUnified", "onVideoCompletion");
        }

        @Override
        public void onVideoCached() {
            Log.d("SDKInitUnified", "onVideoCached");
        }
    };

    /**
     * Must run before loadImgAd or showVideoAd, because it sets activity and both param sets.
     */
    public void initAdParams(Activity activity, String video, String image) {
        this.activity = activity;

        AdParams.Builder builder = new AdParams.Builder(video);
        //视频插屏回流参数
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com","testabcdteststststststtsst"));
        videoAdParams = builder.build();

        AdParams.Builder builder2 = new AdParams.Builder(image);
        //图片插屏回流参数
        builder2.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com","testabcdteststststststtsst"));
        imageAdParams = builder2.build();


        // The video ad starts loading as soon as the params exist, so it may be ready by the time
        // showVideoAd is called.
        loadVieoAd();
    }

    public void loadImgAd(){
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(activity, imageAdParams, interstitialAdListener);
        // Set before loadAd runs, so onAdReady sees true and shows the image ad at once.
        isImageAd = true;
        //loader载入广告
        vivoInterstitialAd.loadAd();
    }

    private void showImgAd() {
        // Guards a call made before any load has created an ad.
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd.showAd();
        }
    }

    private void loadVieoAd() {
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(activity, videoAdParams, interstitialAdListener);
        isImageAd = false;
        // Only the video ad gets the media listener. The image path has none.
        vivoInterstitialAd.setMediaListener(mediaListener);
        vivoInterstitialAd.loadVideoAd();
    }

    public void showVideoAd() {
        // Acts on the ad from the most recent load, so a call after loadImgAd targets the image
        // ad.
        if (vivoInterstitialAd != null) {
            vivoInterstitialAd.showVideoAd(activity);
        }
    }
}
