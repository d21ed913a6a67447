/*
 * Sets up a game's ad SDKs and keeps one lazily created instance of each ad type in static fields.
 * InitGameClass must run first to store the context; InitAd then reads a stored agreement flag
 * from it and starts the SDKs. Nothing is initialized when that flag is false or missing. When the
 * ad manager reports success, initAD creates and loads each ad type whose position-id key is in
 * the map, and then the Unity bridge is told that setup is complete. The Get accessors return the
 * cached instance or build one from the same map keys, so they depend on the map and activity that
 * InitAd stored. A separate preferences flag records whether a one-time hook step has already run.
 */
package com.norvano.vivo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.ironsource.unity.androidbridge.AndroidBridge;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.Map;

public class VivoGameInit {
    private static VideoAd videoAdView;
    private static NativeAd nativeAdView;
    private static BannerAd bannerAdView;
    private static IconAd iconAdView;
    private static UnifiedInsertAd unifiedInsertAdView;
    /**
     * Position ids keyed by names such as videoPosId or bannerPosId. This is the caller's own map,
     * not a copy. Before InitAd it is null, so any accessor whose instance is still null throws
     * NullPointerException.
     */
    private static Map<String, String> map;
    /**
     * Must be set by InitGameClass before InitAd. InitAd casts it to Application, so an Activity
     * here would throw ClassCastException.
     */
    private static Context app;
    private static Activity activity;
    private static TempAd tempAdView;
    private static TempBannerAd tempBannerAdView;
    private static Temp1Ad tempAdView1;
    private static SplashAd splashAdView;


    public static void InitGameClass(Context cxt) {
        app = cxt;
    }

    /**
     * ID goes to the union SDK, ADId becomes the ad media id, and adIds supplies the position ids.
     * Activity and map are stored even when the agreement check fails, so the lazy accessors can
     * still build ads later.
     */
    public static void InitAd(Activity context, String ID, String ADId, Map<String, String> adIds) {
        activity = context;
        map = adIds;
        SharedPreferences sp = app.getSharedPreferences("userAgreementResult", Context.MODE_PRIVATE);//私有数据

        // The default is false, so an install that has never saved an answer skips all SDK setup,
        // and no init callback ever fires.
        boolean userAgreementResult = sp.getBoolean("userAgreementResult", false);//判断用户是否同意隐私政策
        if (userAgreementResult) {
            VivoConfigInfo vivoConfigInfo = new VivoConfigInfo();
            vivoConfigInfo.setPassPrivacy(userAgreementResult);//设置是否通过隐私政策
            VivoUnionSDK.initSdk(app, ID, false, vivoConfigInfo);

            VAdConfig vAdConfig = new VAdConfig.Builder()
                    .setMediaId(ADId) // 广告媒体编号
                    .setDebug(true)
                    .setCustomController(new VCustomController() {
                        @Override
                        public boolean isCanUseWifiState() {
                            return true;
                        }

                        @Override
                        public String getImei() {
                            return null;
                        }

                        @Override
                        public boolean isCanUseApplist() {
                            return true;
                        }

                        @Override
                        public boolean isCanUseImsi() {
                            return true;
                        }

                        @Override
                        public boolean isCanUseLocation() {
                            return false;
                        }

                        @Override
                        public VLocation getLocation() {
                            return null;
                        }

                        @Override
                        public boolean isCanUsePhoneState() {
                            return false;
                        }

                        @Override
                        public boolean isCanUseWriteExternal() {
                            return true;
                        }

                        @Override
                        public boolean isCanPersonalRecommend() {
                            return true;
                        }
                    })
                    .build();
            Log.d("SDKInit", "vivoddddddd 000000008800000");
            // When init succeeds, the load requests are issued before the bridge is notified. When
            // it fails, the error is only logged and there is no retry. The ad fields then stay
            // null until a Get accessor builds them.
            VivoAdManager.getInstance().init((Application) app, vAdConfig, new VInitCallback() {
                @Override
                public void suceess() {
                    // 初始化成功
                    Log.d("SDKInit", "suceess");
                    initAD();
                    AndroidBridge.getInstance().onInitializationComplete();
                }

                @Override
                public void failed(VivoAdError vivoAdError) {
                    // 初始化失败
                    Log.e("SDKInit", "failed: " + vivoAdError.toString());
                }
            });
        }
    }

    /**
     * Each block is gated only by its primary key. A secondary id such as videoPosId1 may be
     * absent and is then passed as null. The insert ad is only given its parameters here and is
     * not loaded.
     */
    private static void initAD() {
        if (map.containsKey("videoPosId")) {
            videoAdView = new VideoAd();
            videoAdView.InitAd(map.get("videoPosId"), map.get("videoPosId1"));
            videoAdView.loadAd(activity);
        }
        if (map.containsKey("bannerPosId")) {
            bannerAdView = new BannerAd();
            bannerAdView.InitAd(map.get("bannerPosId"), map.get("bannerPosId1"));
            bannerAdView.loadAd(activity);
        }
        if (map.containsKey("iconPosId")) {
            iconAdView = new IconAd();
            iconAdView.loadAd(activity, map.get("iconPosId"));
        }
        if (map.containsKey("insertVideoPosId")) {
            unifiedInsertAdView = new UnifiedInsertAd();
            unifiedInsertAdView.initAdParams(activity, map.get("insertVideoPosId"), map.get("insertImagePosId"));
        }
        if (map.containsKey("nativePosId")) {
            tempAdView = new TempAd();
            tempAdView.InitAd(map.get("nativePosId"), map.get("nativePosId1"));
            tempAdView.loadAd(activity);
        }
        // Temp1Ad depends on nativePosId1 alone. For example, a map holding only nativePosId1
        // gives Temp1Ad a null first id, while TempAd is not created.
        if (map.containsKey("nativePosId1")) {
            tempAdView1 = new Temp1Ad();
            tempAdView1.InitAd(map.get("nativePosId"), map.get("nativePosId1"));
            tempAdView1.loadAd(activity);
        }
        if (map.containsKey("splashAdId")) {
            splashAdView = new SplashAd();
            splashAdView.InitAd(map.get("splashAdId"));

            splashAdView.loadAd(activity);
        }

    }

    /**
     * The video ad is built and cached on first use even if SDK init never ran or failed. A
     * missing key passes a null id.
     */
    public static VideoAd GetVideoAdView() {
        if (videoAdView == null) {
            videoAdView = new VideoAd();
            videoAdView.InitAd(map.get("videoPosId"), map.get("videoPosId1"));
            videoAdView.loadAd(activity);
        }
        return videoAdView;
    }

    /**
     * initAD never creates NativeAd, so this accessor is where it is first built.
     */
    public static NativeAd GetNativeAdView() {
        if (nativeAdView == null) {
            nativeAdView = new NativeAd();
            nativeAdView.initAdParams(activity, map.get("nativePosId"));
        }
        return nativeAdView;
    }

    public static BannerAd GetBannerAdView() {
        if (bannerAdView == null) {
            bannerAdView = new BannerAd();
            bannerAdView.InitAd(map.get("bannerPosId"), map.get("bannerPosId1"));
            bannerAdView.loadAd(activity);
        }
        return bannerAdView;
    }
    public static IconAd GetIconAdView() {
        if (iconAdView == null) {
            iconAdView = new IconAd();
            iconAdView.loadAd(activity, map.get("iconPosId"));
        }
        return iconAdView;
    }
    public static UnifiedInsertAd GetUnifiedInsertAdView() {
        if (unifiedInsertAdView == null) {
            unifiedInsertAdView = new UnifiedInsertAd();
            unifiedInsertAdView.initAdParams(activity, map.get("insertVideoPosId"), map.get("insertImagePosId"));
        }
        return unifiedInsertAdView;
    }

    public static TempAd GetTempAdView() {
        if (tempAdView == null) {
            tempAdView = new TempAd();
            tempAdView.InitAd(map.get("nativePosId"), map.get("nativePosId1"));
            tempAdView.loadAd(activity);
        }
        return tempAdView;
    }

    public static Temp1Ad GetTempAdView1() {
        if (tempAdView1 == null) {
            tempAdView1 = new Temp1Ad();
            tempAdView1.InitAd(map.get("nativePosId"), map.get("nativePosId1"));
            tempAdView1.loadAd(activity);
        }
        return tempAdView1;
    }

    /**
     * TempBannerAd reads no id from the map, and initAD never creates it.
     */
    public static TempBannerAd GetTempBannerAdView() {
        if (tempBannerAdView == null) {
            tempBannerAdView = new TempBannerAd();
            tempBannerAdView.loadAd(activity);
        }
        return tempBannerAdView;
    }
    public static SplashAd GetSplashAdView() {
        if (splashAdView == null) {
            splashAdView = new SplashAd();
            splashAdView.InitAd(map.get("splashAdId"));
            splashAdView.loadAd(activity);
        }
        return splashAdView;
    }

    /**
     * Returns false until a video ad object exists. Unlike GetVideoAdView, this check never
     * creates one.
     */
    public static boolean isRewardedVideoAvailable(){
        if(videoAdView != null) {
            return videoAdView.isVideoLoaded();
        }else return false;
    }
    /**
     * Returns true until setHookProiver has stored isHooked. The flag lives in its own preferences
     * file, so it persists across launches.
     */
    public static boolean isCanHookProiver(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("isCanHookProiver", Context.MODE_PRIVATE);
        return (!preferences.getBoolean("isHooked",false));
    }

    public static void setHookProiver(Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("isCanHookProiver",Context.MODE_PRIVATE).edit();
        editor.putBoolean("isHooked",true);
        // apply() writes to disk in the background, but the in-memory value is updated at once, so
        // isCanHookProiver sees true straight away.
        editor.apply();
    }
}
