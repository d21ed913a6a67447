// Stand-in for the Tencent ad SDK (GDT)'s class GDTLogger, written here from how the project calls it.
package com.qq.e.comm.util;

import android.util.Log;

public class GDTLogger {
    public static void e(String msg) {
        Log.e("GDT", msg);
    }
}
