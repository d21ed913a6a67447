/*
 * Boots the game: onCreate stores the running activity in instance, then prepares VivoGameInit
 * with the application context and the toast library, and only after both calls the VIVOManager
 * onCreate. The two callbacks pass video results on to Unity with an empty payload.
 */
package com.android.boot;

import android.os.Bundle;

import com.hjq.toast.ToastUtils;
import com.norvano.vivo.VIVOManager;
import com.norvano.vivo.VivoGameInit;
import com.unity3d.player.UnityPlayer;

/**
 * Launcher activity. The game's ad results reach Unity's PlatformManager through instance.
 */
public class MainActivity extends VIVOManager {
    public static MainActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        instance = this;
        // InitAd reads the application context, and ToastUtil needs the toast library set up.
        VivoGameInit.InitGameClass(getApplicationContext());
        ToastUtils.init(getApplication());
        super.onCreate(savedInstanceState);
    }

    public void OnVideoReward() {
        UnityPlayer.UnitySendMessage("PlatformManager", "OnVideoReward", "");
    }

    public void OnVideoClose() {
        UnityPlayer.UnitySendMessage("PlatformManager", "OnVideoClose", "");
    }
}
