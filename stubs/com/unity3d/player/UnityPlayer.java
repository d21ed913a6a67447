// Stand-in for the Unity engine's UnityPlayer: a plain placeholder surface that shows, logs what the
// host hands it under the tag "UnityPlayer", and logs each message sent to the game under "Unity".
package com.unity3d.player;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    private static final String TAG = "UnityPlayer";
    private final IUnityPlayerLifecycleEvents lifecycleEvents;
    private boolean running;

    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents lifecycleEvents) {
        super(context);
        this.lifecycleEvents = lifecycleEvents;
        setBackgroundColor(Color.rgb(38, 50, 56));
        setFocusable(true);
    }

    /**
     * Only logs, where Unity calls the named method on the named game object.
     */
    public static void UnitySendMessage(String obj, String method, String arg) {
        Log.i("Unity", obj + "." + method + "(" + arg + ")");
    }

    public void newIntent(Intent intent) {
        Log.i(TAG, "newIntent " + intent);
    }

    public void destroy() {
        running = false;
        Log.i(TAG, "destroy");
        lifecycleEvents.onUnityPlayerQuitted();
    }

    /**
     * Unlike Unity, nothing is paused; only the flag that injectEvent returns changes.
     */
    public void pause() {
        running = false;
        Log.i(TAG, "pause");
    }

    public void resume() {
        running = true;
        Log.i(TAG, "resume");
    }

    public void lowMemory() {
        Log.i(TAG, "lowMemory");
    }

    public void configurationChanged(Configuration newConfig) {
        Log.i(TAG, "configurationChanged " + newConfig.orientation);
    }

    public void windowFocusChanged(boolean hasFocus) {
        Log.i(TAG, "windowFocusChanged " + hasFocus);
    }

    public boolean injectEvent(InputEvent event) {
        Log.i(TAG, "injectEvent " + event.getClass().getSimpleName() + " handled=" + running);
        return running;
    }
}
