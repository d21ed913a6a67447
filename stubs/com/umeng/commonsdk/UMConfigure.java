// Stand-in for Umeng's UMConfigure (analytics service): it records and logs each call under the tag
// "UMConfigure"; an init before any preInit is logged as an error.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static final String TAG = "UMConfigure";
    private static boolean preInitDone;

    /**
     * Only logs, where Umeng switches the SDK's own logging on or off.
     */
    public static void setLogEnabled(boolean enabled) {
        Log.i(TAG, "setLogEnabled " + enabled);
    }

    public static void preInit(Context context, String appKey, String channel) {
        preInitDone = true;
        Log.i(TAG, "preInit " + appKey + " " + channel);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        if (!preInitDone) {
            Log.e(TAG, "init called before preInit");
        }
        Log.i(TAG, "init " + appKey + " " + channel + " " + deviceType);
    }
}
