// Stand-in for the vivo ad SDK's UnifiedVivoInterstitialAd: a loaded image or video ad shows once, as a plain dialog
// whose close control reports the close.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoInterstitialAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoInterstitialAdListener listener;
    private MediaListener mediaListener;
    private Boolean loadedVideo;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        load(false);
    }

    public void loadVideoAd() {
        load(true);
    }

    private void load(boolean video) {
        StandInAd.answer(params.getPositionId(), "position id", () -> {
            loadedVideo = video;
            listener.onAdReady();
        }, listener::onAdFailed);
    }

    public void showAd() {
        show(false, activity);
    }

    public void showVideoAd(Activity activity) {
        show(true, activity);
    }

    private void show(boolean video, Activity activity) {
        if (loadedVideo == null || loadedVideo != video) {
            return;
        }
        loadedVideo = null;
        Dialog dialog = new Dialog(activity);
        FrameLayout content = StandInAd.fill(new FrameLayout(activity), Color.rgb(106, 27, 154), "关闭", () -> {
            dialog.dismiss();
            listener.onAdClose();
        });
        content.setOnClickListener(v -> listener.onAdClick());
        dialog.setContentView(content, new FrameLayout.LayoutParams(StandInAd.dp(activity, 300), StandInAd.dp(activity, 200)));
        dialog.show();
        listener.onAdShow();
        if (video && mediaListener != null) {
            mediaListener.onVideoStart();
        }
    }
}
