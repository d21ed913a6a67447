// Stand-in for the vivo union SDK (account and exit prompt service): it records what it is told
// under the tag "VivoUnionSDK" and shows a plain exit prompt.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";

    public static void initSdk(Context context, String appId, boolean debug, VivoConfigInfo configInfo) {
        Log.i(TAG, "initSdk " + appId + " passPrivacy=" + configInfo.passPrivacy);
    }

    public static void onPrivacyAgreed(Context context) {
        Log.i(TAG, "onPrivacyAgreed");
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .show();
    }
}
