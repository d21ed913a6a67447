// Stand-in for Umeng's MobclickAgent (analytics service): it logs each call under the tag
// "MobclickAgent".
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    /**
     * Only logs; Umeng saves the pending analytics data here.
     */
    public static void onKillProcess(Context context) {
        Log.i("MobclickAgent", "onKillProcess");
    }
}
