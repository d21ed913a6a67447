/*
 * Tests class a against a plain Activity: setUp builds the activity and a, and keeps the content
 * frame's first child as root. renderedFirstChild calls n and returns the first child two levels
 * inside root's first child, image looks for an i.a among root's children, and reports counts the
 * GDT lines that start with report.
 */
package com.qq.e.comm.plugin.intersitial3;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import com.unity3d.player.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ATest {
    private final com.qq.e.comm.plugin.c.a views = com.qq.e.comm.plugin.c.a.a();
    private a ad;
    private ViewGroup root;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ad = new a(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        root = (ViewGroup) content.getChildAt(0);
    }

    private View renderedFirstChild() {
        ad.n();
        ViewGroup container = (ViewGroup) root.getChildAt(0);
        return ((ViewGroup) container.getChildAt(0)).getChildAt(0);
    }

    private com.qq.e.comm.plugin.intersitial3.i.a image() {
        for (int k = 0; k < root.getChildCount(); k++) {
            if (root.getChildAt(k) instanceof com.qq.e.comm.plugin.intersitial3.i.a) {
                return (com.qq.e.comm.plugin.intersitial3.i.a) root.getChildAt(k);
            }
        }
        return null;
    }

    private static long reports() {
        return ShadowLog.getLogsForTag("GDT").stream().filter(l -> l.msg.startsWith("report")).count();
    }

    @Test
    public void renderShowsAdViewWithTaggedRegisteredChildAndExtras() {
        View first = renderedFirstChild();
        ViewGroup container = (ViewGroup) root.getChildAt(0);
        assertEquals(3, container.getChildCount());
        assertEquals(R.plurals.exo_controls_rewind_by_amount_description, first.getId());
        assertNotNull(views.a(first));
        assertNull(image());
        // These two flag pairs log no report; a(false, false) and b(false) each add one, 2 in all.
        ad.a(true, false);
        ad.a(false, true);
        assertEquals(0, reports());
        ad.a(false, false);
        ad.b(false);
        assertEquals(2, reports());
    }

    @Test
    public void renderFailureSwitchesOnceAndDestroyUnregisters() {
        View first = renderedFirstChild();
        // After o, root holds an i.a that maps to the same views entry as the rendered child; a
        // second o adds no other.
        ad.o();
        com.qq.e.comm.plugin.intersitial3.i.a img = image();
        assertNotNull(img);
        assertSame(views.a(first), views.a(img));
        ad.o();
        assertSame(img, image());
        // onDestroy leaves neither view with an entry in views.
        ad.onDestroy();
        assertNull(views.a(first));
        assertNull(views.a(img));
    }

    @Test
    public void imageErrorStopsClickAndExposureReports() {
        renderedFirstChild();
        ad.o();
        ad.a(false, false);
        assertEquals(1, reports());
        // After the image's load failure, neither a(false, false) nor b(true) adds a report, so
        // the count stays 1.
        image().onLoadFailed(1, new RuntimeException("load failed"));
        ad.a(false, false);
        ad.b(true);
        assertEquals(1, reports());
    }
}
