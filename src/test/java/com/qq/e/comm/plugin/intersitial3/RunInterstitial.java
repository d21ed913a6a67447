/*
 * Runs a on a bare Robolectric activity and calls its methods in a fixed order. It then fails the
 * image load of each i.a view it finds under the first view in the content frame, and takes the
 * activity through pause, resume and destroy. That view's tree is printed before and after, then
 * every ShadowLog line under the tags GDT and a; nothing is asserted.
 */
package com.qq.e.comm.plugin.intersitial3;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Demo: drives a as the SDK would and prints what it showed and reported. */
@RunWith(RobolectricTestRunner.class)
public class RunInterstitial {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        a ad = new a(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup root = (ViewGroup) content.getChildAt(0);
        ad.n();
        System.out.println("== on screen after n()");
        print(root, "");
        ad.a(false, false);
        ad.b(false);
        ad.o();
        // Only root's direct children are searched, so an image view nested deeper never gets the
        // failure.
        for (int k = 0; k < root.getChildCount(); k++) {
            if (root.getChildAt(k) instanceof com.qq.e.comm.plugin.intersitial3.i.a img) {
                img.onLoadFailed(1, new RuntimeException("image load failed"));
            }
        }
        ad.onPause();
        ad.onResume();
        ad.onDestroy();
        System.out.println("== on screen after o() and the image error");
        print(root, "");
        System.out.println("== reported");
        for (String tag : new String[] {"GDT", "a"}) {
            ShadowLog.getLogsForTag(tag).forEach(l -> System.out.println(tag + ": " + l.msg));
        }
    }

    /**
     * Prints depth first, adding two spaces of indent per level.
     */
    private static void print(View v, String indent) {
        System.out.println(indent + v.getClass().getName() + " id=" + v.getId());
        if (v instanceof ViewGroup g) {
            for (int k = 0; k < g.getChildCount(); k++) {
                print(g.getChildAt(k), indent + "  ");
            }
        }
    }
}
