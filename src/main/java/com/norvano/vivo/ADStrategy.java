/*
 * Decides whether ads may be shown, using a completed-level counter, a native-ad timer and a
 * GameRemoteConfig that init creates and starts loading. init must run before any of the can...
 * methods, because they all read gameRemoteConfig. The counter and timer live on the single shared
 * mInstance, so every caller sees the same pacing.
 */
package com.norvano.vivo;

import android.util.Log;

public class ADStrategy {
    private static String TAG = "ADStrategy";
    public static final ADStrategy mInstance = new ADStrategy();
    private GameRemoteConfig gameRemoteConfig;

    private int addCompletedLevel = 0;
    private long lastShowNativeTime = 0;

    public static ADStrategy getInstance() {
        synchronized (ADStrategy.class) {
            return mInstance;
        }
    }

    public void init() {
        // Starting the timer here means the first native ad must wait a full interval after init
        // instead of being allowed at once.
        lastShowNativeTime = System.currentTimeMillis();
        gameRemoteConfig = new GameRemoteConfig();
        gameRemoteConfig.init();
    }

    public void addCompletedLevel(){
        addCompletedLevel +=1;
        Log.i("ADstrategy"," addCompletedLevel" + addCompletedLevel);
    }

    /**
     * True only when the counter equals one of the two config thresholds exactly. With the
     * defaults of 5 and 5, get_secondShowVideo returns their sum of 10, so the 5th and 10th
     * completed levels give true, and the 6th gives false.
     */
    public boolean canShowForceVideo(){
        Log.i("ADstrategy"," canShowForceVideo" + addCompletedLevel);
        if (addCompletedLevel == gameRemoteConfig.get_firstShowVideo() ||
                addCompletedLevel == gameRemoteConfig.get_secondShowVideo()){
            return true;
        }
        return false;
    }

    public boolean canShowNativeAd(){
        Log.i("SDKInitTemp", "canShowNativeAd");
        if (gameRemoteConfig.get_isAudit() == true){
            return false;
        }
        long now = System.currentTimeMillis();
        // The interval is in seconds: the default 3 becomes 3000 ms. A true result also resets the
        // timer, so this check itself uses up the slot whether or not an ad is then shown.
        if (now - lastShowNativeTime > (gameRemoteConfig.get_showNativeADInterval() * 1000L)){
            Log.i("SDKInitTemp", "now - lastShowNativeTime >");
            lastShowNativeTime = now;
            return true;
        }else {
            Log.i("SDKInitTemp", "now - lastShowNativeTime <");
            return false;
        }
    }

    public boolean canShowBanner(){
        Log.i("SDKInitTemp", "canShowBanner");
        if (gameRemoteConfig.get_isAudit() == true){
            return false;
        }
        return true;
    }

}
