// Stand-in for the vivo ad SDK's UnifiedVivoFloatIconAd: a shown icon is a small placeholder at the screen's right
// edge; destroy takes it off.
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoFloatIconAd {
    private final AdParams params;
    private final UnifiedVivoFloatIconAdListener listener;
    private boolean ready;
    private FrameLayout icon;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        StandInAd.answer(params.getPositionId(), "position id", () -> {
            ready = true;
            listener.onAdReady();
        }, listener::onAdFailed);
    }

    public void showAd(Activity activity) {
        if (!ready || icon != null) {
            return;
        }
        icon = StandInAd.fill(new FrameLayout(activity), Color.rgb(239, 108, 0), null, null);
        icon.setOnClickListener(v -> listener.onAdClick());
        int size = StandInAd.dp(activity, 60);
        activity.addContentView(icon, new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL));
        listener.onAdShow();
    }

    public void destroy() {
        ready = false;
        if (icon != null) {
            ((ViewGroup) icon.getParent()).removeView(icon);
            icon = null;
        }
    }
}
