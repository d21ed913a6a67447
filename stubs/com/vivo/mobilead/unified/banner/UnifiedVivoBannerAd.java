// Stand-in for the vivo ad SDK's UnifiedVivoBannerAd: a ready banner is a placeholder strip that reports its show
// when it reaches the screen.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final AdParams params;
    private final UnifiedVivoBannerAdListener listener;
    private boolean destroyed;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        StandInAd.answer(params.getPositionId(), "position id", () -> {
            if (destroyed) {
                return;
            }
            FrameLayout banner = StandInAd.fill(new FrameLayout(activity), Color.rgb(21, 101, 192), null, null);
            banner.setLayoutParams(new ViewGroup.LayoutParams(-1, StandInAd.dp(activity, 56)));
            banner.setOnClickListener(v -> listener.onAdClick());
            StandInAd.onShown(banner, listener::onAdShow);
            listener.onAdReady(banner);
        }, listener::onAdFailed);
    }

    public void destroy() {
        destroyed = true;
    }
}
