// Stand-in for the Tencent ad SDK (GDT)'s class u0, written here from how the project calls it.
package com.qq.e.comm.plugin.util;

import android.view.View;
import android.view.ViewGroup;

public class u0 {
    public static void a(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
