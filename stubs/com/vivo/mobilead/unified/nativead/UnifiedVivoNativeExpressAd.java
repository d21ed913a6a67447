// Stand-in for the vivo ad SDK's UnifiedVivoNativeExpressAd: a ready ad is a placeholder of the asked express size
// (a bottom strip when none is asked) with a close control.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        StandInAd.answer(params.getPositionId(), "position id", () -> {
            VivoNativeExpressView view = new VivoNativeExpressView(activity);
            StandInAd.fill(view, Color.rgb(46, 125, 50), "关闭", () -> listener.onAdClose(view));
            view.setOnClickListener(v -> listener.onAdClick(view));
            StandInAd.onShown(view, () -> listener.onAdShow(view));
            int width = params.getNativeExpressWidth();
            int height = params.getNativeExpressHeight();
            view.setLayoutParams(width > 0 && height > 0
                    ? new FrameLayout.LayoutParams(StandInAd.dp(activity, width), StandInAd.dp(activity, height), Gravity.CENTER)
                    : new FrameLayout.LayoutParams(-1, StandInAd.dp(activity, 56), Gravity.BOTTOM));
            listener.onAdReady(view);
        }, listener::onAdFailed);
    }
}
