/*
 * Covers the smaller helpers the game reaches: convertToHashMap, the analytics start order in
 * UMStat, passing consent through VIVOPlatform, the PermissionsManager path, and the view and
 * toast utilities. Each test starts the activity only for a Context and checks results or the
 * lines its calls log.
 */
package com.norvano.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.boot.Launch;
import com.android.boot.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GameCallsTest {
    @Test
    public void convertToHashMapReadsTheFirstKeyOfEachObjectAndKeepsWhatWasReadBeforeAnError() {
        MainActivity activity = Launch.start(true).get();
        // Each element adds its first key; a repeated key keeps the later value, so b ends as 3.
        assertEquals(Map.of("a", "1", "b", "3"), activity.convertToHashMap("[{\"a\":\"1\"},{\"b\":\"2\"},{\"b\":\"3\"}]"));
        // The 7 is not an object: reading stops there, keeping a and dropping c.
        assertEquals(Map.of("a", "1"), activity.convertToHashMap("[{\"a\":\"1\"},7,{\"c\":\"3\"}]"));
        // Text that is not JSON gives an empty map rather than an exception.
        assertTrue(activity.convertToHashMap("not json").isEmpty());
    }

    @Test
    public void analyticsPreInitThenInitThenKillProcess() {
        MainActivity activity = Launch.start(false).get();
        UMStat.PreInit(activity);
        UMStat.RealInit(activity);
        UMStat.OnKillProcess(activity);
        // Three config lines then one kill line, matching the call order.
        assertEquals(List.of("setLogEnabled false", "preInit YOUR_UMENG_APP_KEY VIVO IAA", "init YOUR_UMENG_APP_KEY VIVO IAA 1"),
                Launch.logs("UMConfigure"));
        assertEquals(List.of("onKillProcess"), Launch.logs("MobclickAgent"));
    }

    @Test
    public void platformPassesPrivacyConsentToTheUnionSdk() {
        MainActivity activity = Launch.start(false).get();
        VIVOPlatform.getInstance().initPlatform(activity);
        VIVOPlatform.getInstance().OnPrivacyAgreed(activity);
        // initPlatform itself logs nothing under this tag; only OnPrivacyAgreed does.
        assertEquals(List.of("onPrivacyAgreed"), Launch.logs("VivoUnionSDK"));
    }

    @Test
    public void permissionsSucceedAtOnceWithNothingToAskAndIgnoreOtherRequestCodes() {
        MainActivity activity = Launch.start(false).get();
        int[] successes = {0};
        IPermissionsListener listener = new IPermissionsListener() {
            @Override
            public void onSuccess() {
                successes[0]++;
            }

            @Override
            public void onFailed(String permissionName) {
                throw new AssertionError(permissionName);
            }
        };
        // With nothing to ask, the request succeeds at once; a result with another request code,
        // 7, is ignored, so success stays at 1.
        PermissionsManager.getInstance().requestPremission(activity, listener);
        PermissionsManager.getInstance().onRequestPermissionsResult(activity, 7, new String[0], new int[0]);
        assertEquals(1, successes[0]);
    }

    @Test
    public void viewHelpersDetachRaiseAndToast() {
        MainActivity activity = Launch.start(false).get();
        FrameLayout parent = new FrameLayout(activity);
        TextView child = new TextView(activity);
        parent.addView(child);
        ViewUtil.removeSelfFromParent(child);
        // A second detach and a null view are both ignored without throwing.
        ViewUtil.removeSelfFromParent(child);
        ViewUtil.removeSelfFromParent(null);
        assertNull(child.getParent());
        ViewUtil.setPosZ(child, 4f);
        // setPosZ sets the view's z and ignores null.
        ViewUtil.setPosZ(null, 4f);
        assertEquals(4f, child.getZ(), 0f);
        ToastUtil.showToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }
}
