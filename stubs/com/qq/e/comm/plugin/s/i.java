// Stand-in for the Tencent ad SDK (GDT)'s class i, written here from how the project calls it.
package com.qq.e.comm.plugin.s;

import android.app.Activity;

public class i implements d {
    public i(Activity activity, e.Data data, int k, boolean landscape, long openDelay, int a, boolean b, int c, int d) {
    }
}
