/*
 * Logs initProvider the first time only: isCanHookProiver gates the call, and setHookProiver
 * closes that gate before the log, so each later call returns at once.
 */
package com.norvano.vivo;

import android.content.Context;
import android.util.Log;

public class HookUtil {
    /**
     * Runs once per install: the first call marks the hook done, later calls do nothing.
     */
    public static void initProvider(Context context) {
        if (!VivoGameInit.isCanHookProiver(context)) {
            return;
        }
        VivoGameInit.setHookProiver(context);
        Log.d("HookUtil", "initProvider");
    }
}
