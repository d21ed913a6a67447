/*
 * Runs MainActivity under Robolectric around the consent gate. Without stored consent a launch
 * shows the agreement dialog and starts neither Unity nor the SDKs; OK stores the flag, puts a
 * UnityPlayer into the content view and runs the start-up once, and later launches skip the
 * dialog. Other tests open the agreement pages from the links and from the game, use the back-key
 * exit prompt, and check that lifecycle, input and memory events reach UnityPlayer, read back
 * through Launch.logs.
 */
package com.android.boot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static java.util.Collections.frequency;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.norvano.vivo.AgreementActivity;
import com.norvano.vivo.VivoGameInit;
import com.unity3d.player.UnityPlayer;
import com.xxhd.kgmnq.vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The line the game receives when start-up finishes; it is counted per launch below.
     */
    private static final String INIT_COMPLETE = "IronSourceEvents.onInitializationComplete()";

    /**
     * True once a UnityPlayer is the first child of the content frame.
     */
    private static boolean showsUnity(MainActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildCount() > 0 && content.getChildAt(0) instanceof UnityPlayer;
    }

    @Test
    public void firstLaunchAsksConsentAndInitialisesNothing() {
        MainActivity activity = Launch.start(false).get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView text = dialog.findViewById(R.id.protocol_content_1);
        Spanned spanned = (Spanned) text.getText();
        assertEquals(2, spanned.getSpans(0, spanned.length(), ClickableSpan.class).length);
        assertTrue(text.getText().toString().contains("《隐私政策》和《用户协议》"));
        assertEquals("同意", ((TextView) dialog.findViewById(R.id.protocol_ok)).getText().toString());
        assertEquals("不同意", ((TextView) dialog.findViewById(R.id.protocol_cannel)).getText().toString());
        assertFalse(showsUnity(activity));
        // Nothing has reached the game and the provider hook is still open, since neither runs
        // before consent.
        assertTrue(Launch.logs("Unity").isEmpty());
        assertTrue(VivoGameInit.isCanHookProiver(activity));

        // Back dismisses the dialog, but without consent the game is still not there: touch and
        // key events are not consumed.
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
        assertFalse(activity.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0)));
        assertFalse(activity.onKeyUp(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
    }

    @Test
    public void okStoresConsentStartsUnityAndTheSdksOnceAndARelaunchSkipsTheDialog() {
        MainActivity activity = Launch.start(false).get();
        ShadowDialog.getLatestDialog().findViewById(R.id.protocol_ok).performClick();
        // Runs the work OK posted, so Unity and the SDK logs exist before the checks.
        shadowOf(activity.getMainLooper()).idle();

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(activity.getSharedPreferences("userAgreementResult", 0).getBoolean("userAgreementResult", false));
        assertTrue(showsUnity(activity));
        assertTrue(Launch.logs("Unity").contains(INIT_COMPLETE));
        assertTrue(Launch.logs("VivoUnionSDK").contains("initSdk YOUR_MEDIA_ID passPrivacy=true"));
        // The provider hook ran during start-up, so its flag is now closed.
        assertFalse(VivoGameInit.isCanHookProiver(activity));

        int dialogs = ShadowDialog.getShownDialogs().size();
        // start(false) writes no flag, so the skipped dialog, with the shown count unchanged,
        // comes only from what OK stored.
        MainActivity again = Launch.start(false).get();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertTrue(showsUnity(again));
        // Init complete is logged once per launch, two in all, while the hook logs only once
        // because its flag stays closed.
        assertEquals(2, frequency(Launch.logs("Unity"), INIT_COMPLETE));
        assertEquals(1, frequency(Launch.logs("HookUtil"), "initProvider"));
    }

    @Test
    public void linksAndTheGameOpenTheAgreementPagesAndBackClosesThem() {
        MainActivity activity = Launch.start(false).get();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.protocol_content_1);
        Spanned spanned = (Spanned) text.getText();
        // Spans are checked in order: the first link opens userprivate.html with type 1, the
        // second useragreen.html with type 0, which is 1 - i.
        String[][] expected = {{"隐私政策", "userprivate.html"}, {"用户协议", "useragreen.html"}};
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        for (int i = 0; i < links.length; i++) {
            links[i].onClick(text);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(AgreementActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(1 - i, intent.getIntExtra("type", -1));
            assertPage(intent, expected[i][0], expected[i][1]);
        }
        // showAgreedmentView, the entry used from the game, opens the same page as the first link.
        activity.showAgreedmentView();
        assertPage(shadowOf(activity).getNextStartedActivity(), "隐私政策", "userprivate.html");
    }

    /**
     * Builds AgreementActivity from the intent, checks the title text and the URL the WebView last
     * loaded, then clicks the back view, which must finish the activity.
     */
    private static void assertPage(Intent intent, String title, String page) {
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        assertEquals(title, ((TextView) agreement.findViewById(R.id.com_facebook_fragment_container)).getText().toString());
        WebView web = agreement.findViewById(R.id.com_facebook_button_xout);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith(page));
        agreement.findViewById(R.id.com_facebook_device_auth_instructions).performClick();
        assertTrue(agreement.isFinishing());
    }

    @Test
    public void backKeyAsksTheUnionSdkAndCancelStays() {
        // Consent is stored first, so no dialog covers the game and the back key reaches the exit
        // prompt.
        MainActivity activity = Launch.start(true).get();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        // The negative button cancels: after idling, the prompt is closed and the activity keeps
        // running.
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theActivityHandsItsLifecycleAndInputToUnity() {
        ActivityController<MainActivity> controller = Launch.start(true);
        MainActivity activity = controller.get();
        MotionEvent touch = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0);
        // While resumed the touch is consumed; after pause the same event returns false.
        assertTrue(activity.onTouchEvent(touch));
        controller.pause();
        assertFalse(activity.onTouchEvent(touch));
        controller.resume();
        activity.onWindowFocusChanged(true);
        // Both trim levels are sent, but the player logs lowMemory only once.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        activity.onConfigurationChanged(new Configuration());
        List<String> player = Launch.logs("UnityPlayer");
        assertTrue(player.contains("pause"));
        assertTrue(player.contains("windowFocusChanged true"));
        assertEquals(1, frequency(player, "lowMemory"));
        assertTrue(player.contains("configurationChanged 0"));
        // Now that Unity runs, the same key-up that went unconsumed before consent returns true.
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));

        // Unloading the player moves the task to the back.
        activity.onUnityPlayerUnloaded();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }
}
