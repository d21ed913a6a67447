/*
 * Wraps Umeng analytics setup with a fixed app key and channel. PreInit runs pre-initialisation
 * with logging off, RealInit completes setup for a phone device, and OnKillProcess reports process
 * exit.
 */
package com.norvano.vivo;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class UMStat {
    private static String UMAppKey = "YOUR_UMENG_APP_KEY";
    private static String UMChannel = "VIVO IAA";
    public static void PreInit(Context ctx) {
        UMConfigure.setLogEnabled(false);
        UMConfigure.preInit(ctx, UMAppKey, UMChannel);
    }
    public static void RealInit(Context ctx) {
        UMConfigure.init(ctx, UMAppKey, UMChannel, UMConfigure.DEVICE_TYPE_PHONE, "");
    }
    public static void OnKillProcess(Context ctx) {
        MobclickAgent.onKillProcess(ctx);
    }
}
