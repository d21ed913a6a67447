/*
 * Shared helpers for the Robolectric suites: start builds MainActivity through its full lifecycle
 * setup, and logs, shown and await let a test read back what reached the game, the screen or a
 * background thread. Tests idle the main looper before reading, since posted work has not run
 * until then.
 */
package com.android.boot;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/** Starts the app as the launcher does, and reads what reaches the game and the screen. */
public final class Launch {
    private Launch() {
    }

    public static ActivityController<MainActivity> start(boolean consented) {
        if (consented) {
            // commit writes synchronously, so the stored consent is already there when setup runs
            // onCreate, and the consent dialog is skipped.
            RuntimeEnvironment.getApplication().getSharedPreferences("userAgreementResult", 0)
                    .edit().putBoolean("userAgreementResult", true).commit();
        }
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** What the app logged under tag; "Unity" holds each message sent to the game. */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The shown views, under root, that carry the given text. */
    public static List<TextView> shown(View root, String text) {
        List<TextView> found = new ArrayList<>();
        // isShown requires the view and every ancestor to be visible and attached, so hidden ads
        // are not counted.
        if (root.isShown() && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            found.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(shown(((ViewGroup) root).getChildAt(i), text));
            }
        }
        return found;
    }

    /** Waits for work done on other threads, such as OkHttp's answers. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms and fails with an assertion once 10 s have passed, so a condition that
        // never holds fails the test instead of hanging it.
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("not done in time", System.currentTimeMillis() < end);
        }
    }
}
