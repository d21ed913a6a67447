/*
 * Asks for a video and a template ad right after OK, before the main looper has run anything OK
 * posted, and checks both still happen once start-up is done: after idling, the game got exactly
 * one reward and one ad label is on screen.
 */
package com.norvano.vivo;

import static java.util.Collections.frequency;
import static org.junit.Assert.assertEquals;

import com.android.boot.Launch;
import com.android.boot.MainActivity;
import com.xxhd.kgmnq.vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** In a class of its own, so that no ad object is left from an earlier start. */
@RunWith(RobolectricTestRunner.class)
public class AdsBeforeInitTest {
    @Test
    public void adsTheGameAsksForBeforeTheSdkInitAnswersLoadWithTheirIds() {
        MainActivity activity = Launch.start(false).get();
        ShadowDialog.getLatestDialog().findViewById(R.id.protocol_ok).performClick();
        VivoGameInit.GetVideoAdView().showAd();
        VivoGameInit.GetTempAdView().showAd();
        ShadowLooper.idleMainLooper();
        assertEquals(1, frequency(Launch.logs("Unity"), "PlatformManager.OnVideoReward()"));
        assertEquals(1, Launch.shown(activity.getWindow().getDecorView(), "广告").size());
    }
}
