// Stand-in for the IronSource Unity bridge's AndroidBridge: each event the project reports is handed
// to the game with UnityPlayer.UnitySendMessage (the bridge's object, the call's name, its argument).
package com.ironsource.unity.androidbridge;

import com.unity3d.player.UnityPlayer;

public class AndroidBridge {
    private static final String GAME_OBJECT = "IronSourceEvents";
    private static final AndroidBridge instance = new AndroidBridge();

    public static AndroidBridge getInstance() {
        return instance;
    }

    private void send(String event, Object arg) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, event, String.valueOf(arg));
    }

    public void onInitializationComplete() {
        send("onInitializationComplete", "");
    }

    public void onRewardedVideoAvailabilityChanged(boolean available) {
        send("onRewardedVideoAvailabilityChanged", available);
    }

    public void onRewardedVideoAdLoadSuccess(String placement) {
        send("onRewardedVideoAdLoadSuccess", placement);
    }

    public void onRewardedVideoAdLoadFailed(String placement, IronSourceError error) {
        send("onRewardedVideoAdLoadFailed", error);
    }

    public void onRewardedVideoAdClicked(String placement) {
        send("onRewardedVideoAdClicked", placement);
    }

    public void onRewardedVideoAdStarted() {
        send("onRewardedVideoAdStarted", "");
    }

    public void onRewardedVideoAdClosed() {
        send("onRewardedVideoAdClosed", "");
    }

    public void onRewardedVideoAdRewarded(String placement) {
        send("onRewardedVideoAdRewarded", placement);
    }

    public void onBannerAdLoaded() {
        send("onBannerAdLoaded", "");
    }

    public void onBannerAdScreenPresented() {
        send("onBannerAdScreenPresented", "");
    }

    public void onBannerAdScreenDismissed() {
        send("onBannerAdScreenDismissed", "");
    }

    public void onBannerAdClicked() {
        send("onBannerAdClicked", "");
    }

    public void onBannerAdLoadFailed(String error) {
        send("onBannerAdLoadFailed", error);
    }
}
