// Stand-in for the vivo ad SDK's UnifiedVivoSplashAd: a ready splash is a full placeholder with a skip control; once
// on screen it times over after DISPLAY_MILLIS unless it has left the screen. Its bid price is what it was told with setPrice
// (0 by default), and bidding notices are logged under the tag "VivoSplashAd".
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;

public class UnifiedVivoSplashAd {
    public static final long DISPLAY_MILLIS = 5000;
    private static final String TAG = "VivoSplashAd";
    private static int price;
    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;
    private final AdParams params;
    private boolean destroyed;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    /** For a test's own call: the price the next bids carry. */
    public static void setPrice(int newPrice) {
        price = newPrice;
    }

    public void loadAd() {
        StandInAd.answer(params.getPositionId(), "position id", () -> {
            if (destroyed) {
                return;
            }
            FrameLayout view = StandInAd.fill(new FrameLayout(activity), Color.rgb(198, 40, 40), "跳过", listener::onAdSkip);
            view.setOnClickListener(v -> listener.onAdClick());
            StandInAd.onShown(view, () -> {
                listener.onAdShow();
                StandInAd.MAIN.postDelayed(() -> {
                    if (view.isAttachedToWindow()) {
                        listener.onAdTimeOver();
                    }
                }, DISPLAY_MILLIS);
            });
            listener.onAdReady(view);
        }, listener::onAdFailed);
    }

    public int getPrice() {
        return price;
    }

    public void sendWinNotification(int winPrice) {
        Log.i(TAG, "win " + winPrice);
    }

    public void sendLossNotification(int reason, int winnerPrice) {
        Log.i(TAG, "loss " + reason + " " + winnerPrice);
    }

    public void destroy() {
        destroyed = true;
    }
}
