/*
 * Hosts the Unity player in an activity that gates startup on a stored consent flag. When the flag
 * is unset, UserAgreedDialog is shown. Accepting saves the flag, after which initSDKInfo creates
 * the UnityPlayer and hands position ids to VivoGameInit; cancelling ends the process. Lifecycle,
 * memory, focus and input callbacks are forwarded to the player once it exists. The public show
 * and hide methods post work to the main looper and fetch each ad object from VivoGameInit on
 * first use, so they may be called from threads other than the UI thread.
 */
package com.norvano.vivo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import com.unity3d.player.IUnityPlayerLifecycleEvents;
import com.unity3d.player.UnityPlayer;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VIVOManager extends Activity implements IUnityPlayerLifecycleEvents {
    protected UnityPlayer mUnityPlayer;

    private VideoAd videoAdView;
    /**
     * Static, so the native ad object fetched once is shared by every instance of this activity.
     */
    private static NativeAd nativeAdView;
    private TempAd tempAdView;
    private TempBannerAd tempBannerAdView;
    private UnifiedInsertAd unifiedInsertAdView;
    private BannerAd bannerAdView;
    private IconAd iconAdView;

    /**
     * Bound to the main looper, so runnables posted by the ad methods run on the UI thread
     * whichever thread calls them.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, which initUnityView calls later; a window feature
        // cannot be requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Lets a subclass rewrite the Unity command line; the result is written back into the same
        // intent extra.
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        getIntent().putExtra("unity", cmdLine);

        SharedPreferences sp = getSharedPreferences("userAgreementResult", Context.MODE_PRIVATE);
        // Both branches enter the consent flow, and alertUserAgreement checks the same flag again
        // to choose between initializing at once and showing the dialog.
        if(sp.getBoolean("userAgreementResult", false)) {
            alertUserAgreement();
        } else {
            alertUserAgreement();
            // No UnityPlayer exists yet on this path, so this call only runs the base onStop.
            onStop();
        }
    }

    /**
     * Returns the line unchanged here; a subclass can override it to add or alter arguments.
     */
    protected String updateUnityCommandLineArguments(String cmdLine)
    {
        return cmdLine;
    }

    /**
     * Until this runs mUnityPlayer is null, which is why the lifecycle and input callbacks below
     * check it.
     */
    public void initUnityView() {
        // Passing this as the lifecycle listener routes unload and quit events back to
        // onUnityPlayerUnloaded and onUnityPlayerQuitted.
        mUnityPlayer = new UnityPlayer(this, this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
    }

    @Override
    public void onUnityPlayerUnloaded() {
        // Sends the whole task to the background instead of finishing the activity.
        moveTaskToBack(true);
    }

    @Override
    public void onUnityPlayerQuitted() {

    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        // Keep the latest intent available to the Unity player.
        setIntent(intent);
        mUnityPlayer.newIntent(intent);
    }

    @Override protected void onDestroy ()
    {
        if (mUnityPlayer != null) {
            mUnityPlayer.destroy();
        }

        super.onDestroy();
    }

    @Override protected void onStop()
    {
        super.onStop();
        if (mUnityPlayer != null) {
            mUnityPlayer.pause();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mUnityPlayer != null) {
            mUnityPlayer.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mUnityPlayer != null) {
            mUnityPlayer.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mUnityPlayer != null) {
            mUnityPlayer.resume();
        }
    }

    @Override public void onLowMemory()
    {
        super.onLowMemory();
        if (mUnityPlayer != null) {
            mUnityPlayer.lowMemory();
        }
    }

    @Override public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        // Only the critical running level is forwarded; other trim levels reach just the base
        // class.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL && mUnityPlayer != null) {
            mUnityPlayer.lowMemory();
        }
    }

    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        if (mUnityPlayer != null) {
            mUnityPlayer.configurationChanged(newConfig);
        }
    }

    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        if (mUnityPlayer != null) {
            mUnityPlayer.windowFocusChanged(hasFocus);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Only ACTION_MULTIPLE key events go straight to Unity here; down and up events fall
        // through to the key callbacks below.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE && mUnityPlayer != null)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    public void showVideoAd() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // The first run on the UI thread fetches the ad object from VivoGameInit and
                // caches it; later calls reuse it. The other show and hide methods follow the same
                // pattern.
                if (videoAdView == null) {
                    videoAdView = VivoGameInit.GetVideoAdView();
                }
                videoAdView.showAd();
            }
        });
    }

    public void showNativeAd() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if (nativeAdView == null) {
                    nativeAdView = VivoGameInit.GetNativeAdView();
                }
                nativeAdView.showAd();
            }
        });
    }

    public void showTempBannerView() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if (tempBannerAdView == null) {
                    tempBannerAdView = VivoGameInit.GetTempBannerAdView();
                }
                tempBannerAdView.showAd();
            }
        });
    }

    public void showUnifiedInsert() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if (unifiedInsertAdView == null) {
                    unifiedInsertAdView = VivoGameInit.GetUnifiedInsertAdView();
                }
                // The unified insert object is shared by showUnifiedInsert and showInsertVideo;
                // this one loads its image ad, while the other shows its video ad.
                unifiedInsertAdView.loadImgAd();
            }
        });
    }

    public void showBanner() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if (bannerAdView == null) {
                    bannerAdView = VivoGameInit.GetBannerAdView();
                }
                bannerAdView.showAd();
            }
        });
    }

    public void hideBanner() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Hiding also fetches the banner object if none is cached yet, so a hide before
                // any show still goes through the same cached object.
                if (bannerAdView == null) {
                    bannerAdView = VivoGameInit.GetBannerAdView();
                }
                bannerAdView.hideAd();
            }
        });
    }

    public void showIcon() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if (iconAdView == null) {
                    iconAdView = VivoGameInit.GetIconAdView();
                }
                iconAdView.showAd();
            }
        });
    }

    public void hideIcon() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if (iconAdView == null) {
                    iconAdView = VivoGameInit.GetIconAdView();
                }
                iconAdView.hideAd();
            }
        });
    }

    public void reSetIconPosId(String posId) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if (iconAdView == null) {
                    iconAdView = VivoGameInit.GetIconAdView();
                }
                // posId is captured by the runnable, so the value is applied when the main thread
                // runs it, after this method has returned.
                iconAdView.reSetPosId(posId);
            }
        });
    }

    public void showInsertVideo() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if (unifiedInsertAdView == null) {
                    unifiedInsertAdView = VivoGameInit.GetUnifiedInsertAdView();
                }
                unifiedInsertAdView.showVideoAd();
            }
        });
    }

    public void showTempView() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                if (tempAdView == null) {
                    tempAdView = VivoGameInit.GetTempAdView();
                }
                tempAdView.showAd();
            }
        });
    }

    public void showAgreedmentView() {
        Intent intent = new Intent(this, AgreementActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key press starts the exit flow; auto-repeats skip it. Every event,
        // back included, still goes on to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onExit();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        // Without a player, key-up, touch and generic motion events fall back to the standard
        // activity handling.
        return mUnityPlayer != null ? mUnityPlayer.injectEvent(event) : super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        return mUnityPlayer != null ? mUnityPlayer.injectEvent(event) : super.onTouchEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event)
    {
        return mUnityPlayer != null ? mUnityPlayer.injectEvent(event) : super.onGenericMotionEvent(event);
    }

    //------- 用户协议 --------------------------------------------------------
    private void alertUserAgreement() {
        SharedPreferences sp = getSharedPreferences("userAgreementResult", Context.MODE_PRIVATE);
        // A true flag means consent was already given, so startup proceeds without the dialog.
        if(sp.getBoolean("userAgreementResult", false)) {
            initSDKInfo();
        } else {
            UserAgreedDialog dialog = new UserAgreedDialog(this);
            dialog.setMainActivity(this);
            dialog.setCancelBtn(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Declining dismisses the dialog and ends the process before any
                    // initialization runs.
                    dialog.dismiss();
                    System.exit(0);
                }
            });
            dialog.setOKBtn(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // apply writes the flag asynchronously, and the next launch sees consent and
                    // skips the dialog.
                    SharedPreferences.Editor sped = sp.edit();
                    sped.putBoolean("userAgreementResult", true);
                    sped.apply();

                    dialog.dismiss();
                    // initSDKInfo creates the UnityPlayer before onStart runs, so the resume
                    // inside onStart reaches a live player.
                    initSDKInfo();
                    onStart();
                }
            });
            dialog.show();
        }
    }

    private void initSDKInfo() {
        HookUtil.initProvider(this);
        initUnityView();

        //初始化SDK
        Map<String, String> vivoAdsInitParams = new HashMap<>();
        vivoAdsInitParams.put("videoPosId", "YOUR_VIDEO_POS_ID");
        vivoAdsInitParams.put("bannerPosId", "YOUR_BANNER_POS_ID");
        vivoAdsInitParams.put("iconPosId", "YOUR_ICON_POS_ID");
        vivoAdsInitParams.put("nativePosId", "YOUR_NATIVE_POS_ID");
        VivoGameInit.InitAd(this, "YOUR_MEDIA_ID", "YOUR_APP_KEY", vivoAdsInitParams);
    }

    /**
     * Expects a JSON array of single-entry objects and flattens it: [{"a":"1"},{"b":"2"}] gives
     * {a=1, b=2}. Only the first key name of each object is read, a repeated key keeps the last
     * value, and values are read as strings.
     */
    public HashMap<String, String> convertToHashMap(String json) {
        HashMap<String, String> map = new HashMap<>();
        String key;
        try {
            JSONObject j_ob = null;
            // If parsing fails here the map comes back empty; a failure on a later element returns
            // the entries collected before it, because the exception is only logged.
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                j_ob = array.getJSONObject(i);
                key = j_ob.names().get(0).toString();
                map.put(key, j_ob.getString(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    private void requestPermission() {
        SharedPreferences sharedPreferences = getSharedPreferences("requestPermissionTime", Context.MODE_PRIVATE);
        long lastRequestTime = sharedPreferences.getLong("lastRequestTime", 0);
        long currentTime = System.currentTimeMillis();
        // Elapsed time is cut to whole days: a saved time 36 hours ago gives 1 and skips the
        // request, while the default of 0 gives a huge count and always asks.
        if ((currentTime - lastRequestTime) / (24 * 60 * 60 * 1000) >= 2) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            // The time is saved before asking, so after any outcome the next request waits at
            // least two days.
            edit.putLong("lastRequestTime", currentTime);
            edit.apply();
            PermissionsManager.getInstance().requestPremission(this, new IPermissionsListener() {
                @Override
                public void onSuccess() {
                    initSDKInfo();
                }

                @Override
                public void onFailed(String message) {
                }
            });
        } else {
            initSDKInfo();
        }
    }

    private void onExit() {
        Log.d("SDKInit", "doExit");
        // The SDK shows its own exit prompt; only a confirmation finishes the activity and ends
        // the process.
        VivoUnionSDK.exit(this, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
                Log.d("SDKInit", "doExitCancel");
            }

            @Override
            public void onExitConfirm() {
                Log.d("SDKInit", "doExitConfirm");
                VIVOManager.this.finish();
                System.exit(0);
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
