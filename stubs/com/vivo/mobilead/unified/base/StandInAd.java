// Shared part of the vivo ad SDK stand-ins (the ad service cannot be had here): a load is answered
// later on the main looper, ready when the params hold a position id, and ready ads are plain
// placeholder views with the word 广告.
package com.vivo.mobilead.unified.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.function.Consumer;

public final class StandInAd {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAd() {
    }

    public static void answer(String id, String what, Runnable ready, Consumer<VivoAdError> failed) {
        MAIN.post(() -> {
            if (TextUtils.isEmpty(id)) {
                failed.accept(new VivoAdError(402, "no " + what + " given"));
            } else {
                ready.run();
            }
        });
    }

    /** Fills frame with a solid placeholder; a close action gets a control with closeWord on it. */
    public static <T extends FrameLayout> T fill(T frame, int colour, String closeWord, Runnable close) {
        Context context = frame.getContext();
        TextView word = new TextView(context);
        word.setText("广告");
        word.setTextColor(Color.WHITE);
        word.setGravity(Gravity.CENTER);
        word.setBackgroundColor(colour);
        frame.addView(word, new FrameLayout.LayoutParams(-1, -1));
        if (close != null) {
            TextView control = new TextView(context);
            control.setText(closeWord);
            control.setTextColor(Color.WHITE);
            control.setBackgroundColor(Color.DKGRAY);
            control.setPadding(dp(context, 8), dp(context, 4), dp(context, 8), dp(context, 4));
            control.setOnClickListener(v -> close.run());
            frame.addView(control, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
        return frame;
    }

    /** Runs shown each time the view is attached to a window, as the SDK reports a show. */
    public static void onShown(View view, Runnable shown) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                shown.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
