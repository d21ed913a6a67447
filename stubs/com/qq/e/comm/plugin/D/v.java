// Stand-in for the Tencent ad SDK (GDT)'s class v, written here from how the project calls it.
package com.qq.e.comm.plugin.D;

import android.util.Log;

public class v {
    public static void b(int worker, d params, int errorCode) {
        Log.i("GDT", "event " + worker + " " + params + " code=" + errorCode);
    }
}
