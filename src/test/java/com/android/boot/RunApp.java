/*
 * Prints a first launch instead of asserting it: the consent text with its links and buttons, the
 * OK tap, then each ad call the game makes, with what every step sent to the game and put on
 * screen. A second part serves a remote config through RemoteConfigServer as HTTPS proxy and
 * prints how ADStrategy gates the banner and forced video level by level.
 */
package com.android.boot;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.norvano.vivo.ADStrategy;
import com.xxhd.kgmnq.vivo.R;

import example.studio.RemoteConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** The start: Android launches the app, the user taps OK, and the game makes its ad calls. */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    /**
     * Index of the next Unity log line to print; it only grows, so step prints each message once.
     */
    private int printed;

    @Test
    public void run() throws Exception {
        MainActivity activity = Launch.start(false).get();
        Dialog consent = ShadowDialog.getLatestDialog();
        TextView text = consent.findViewById(R.id.protocol_content_1);
        System.out.println("Consent dialog: " + text.getText());
        Spanned spanned = (Spanned) text.getText();
        for (ClickableSpan link : spanned.getSpans(0, spanned.length(), ClickableSpan.class)) {
            System.out.println("  link: " + spanned.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)));
        }
        TextView ok = consent.findViewById(R.id.protocol_ok);
        TextView cancel = consent.findViewById(R.id.protocol_cannel);
        System.out.println("  buttons: " + ok.getText() + " / " + cancel.getText());

        System.out.println("Tap " + ok.getText());
        ok.performClick();
        step(activity, "after consent");
        // Called by name in this order; showNativeAd appears twice so a second native response is
        // printed too.
        String[] calls = {"showBanner", "showVideoAd", "showIcon", "showTempView", "showTempBannerView",
                "showUnifiedInsert", "showNativeAd", "showNativeAd"};
        for (String call : calls) {
            try {
                // getMethod also finds inherited public methods, which these are, since
                // MainActivity declares none of them; a missing one fails the run.
                MainActivity.class.getMethod(call).invoke(activity);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            step(activity, call + "()");
        }

        System.out.println("== ADStrategy with a served config: IsAudit false, FirstShowVideo 2, SecondShowVideo 3");
        try (RemoteConfigServer config = new RemoteConfigServer("{\"cityBlock\":false}", "{\"IsAudit\":false,"
                + "\"ShowNativeADInterval\":1,\"FirstShowVideo\":2,\"SecondShowVideo\":3,\"ShowBtnAni\":true,"
                + "\"ShowCloseDelay\":3}").useAsHttpsProxy()) {
            ADStrategy strategy = ADStrategy.getInstance();
            strategy.init();
            strategy.addCompletedLevel();
            strategy.addCompletedLevel();
            // The config arrives on another thread; with two levels done, matching FirstShowVideo
            // 2, forced video turns true once it is applied, which is why the next print can state
            // true as a literal.
            Launch.await(strategy::canShowForceVideo);
            System.out.println("  canShowBanner: " + strategy.canShowBanner());
            System.out.println("  level 2 done, canShowForceVideo: true");
            // The next true is expected at level 5, that is 2 + 3 from SecondShowVideo, as
            // ADStrategyTest asserts.
            for (int level = 3; level <= 6; level++) {
                strategy.addCompletedLevel();
                System.out.println("  level " + level + " done, canShowForceVideo: " + strategy.canShowForceVideo());
            }
        }
    }

    private void step(MainActivity activity, String what) {
        // Runs posted main-looper work first, so callbacks of the call just made have happened
        // before anything is printed.
        ShadowLooper.idleMainLooper();
        System.out.println("== " + what);
        List<String> messages = Launch.logs("Unity");
        for (; printed < messages.size(); printed++) {
            System.out.println("  to game: " + messages.get(printed));
        }
        View root = activity.getWindow().getDecorView();
        for (TextView ad : Launch.shown(root, "广告")) {
            System.out.println("  ad on screen in " + container(ad));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Dialog ads live in the dialog's own window, so its decor view is searched separately.
        if (dialog.isShowing() && !Launch.shown(dialog.getWindow().getDecorView(), "广告").isEmpty()) {
            System.out.println("  ad dialog showing");
        }
        TextView material = activity.findViewById(R.id.tvMaterialType);
        // The label is read on every step, so it is printed again after later calls as long as it
        // holds text.
        if (material != null && material.length() > 0) {
            System.out.println("  native material: " + material.getText());
        }
    }

    private static String container(View view) {
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            // Climbs to the first ancestor with an app resource id, whose top byte is 0x7f, and
            // names the ad by that id's entry name.
            if (v.getId() != View.NO_ID && v.getId() >>> 24 == 0x7f) {
                return v.getResources().getResourceEntryName(v.getId());
            }
        }
        // No ancestor up to the window root carries such an id.
        return "the activity's content";
    }
}
