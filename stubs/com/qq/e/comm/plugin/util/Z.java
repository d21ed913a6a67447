// Stand-in for the Tencent ad SDK (GDT)'s class Z, written here from how the project calls it.
package com.qq.e.comm.plugin.util;

import android.util.Log;

public class Z {
    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }
}
