/*
 * Holds ad-pacing settings with built-in defaults and overwrites them from two JSON replies
 * fetched asynchronously with OkHttp. When the audit or region-block flag is set, the getters
 * return override values that push native ads and forced videos far out of reach and turn off the
 * extras. Until the replies arrive, or if a request or parse fails, callers get the defaults.
 * After a successful config parse, the close delay and audit flag are also passed to native code.
 */
package com.norvano.vivo;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class GameRemoteConfig {

    private static String TAG = "ADStrategy";
    private boolean _isCityBlock = false;
    private boolean _isAudit = false;
    private int _showNativeADInterval = 3;
    private int _firstShowVideo = 5;
    private int _secondShowVideo = 5;
    private boolean _showBtnAni = false;
    private int _showCloseDelay = 3;

    /**
     * One client shared by both requests, created by whichever request runs first.
     */
    private OkHttpClient httpClient;

    public void init(){
        loadCityBlock();
        loadRemoteConfig();
    }

    private void loadCityBlock(){
        // Appending the current time as a query value gives every request a distinct URL.
        String url = "https://gameconfig.studio.example/ip2Region?j=" + System.currentTimeMillis();
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }
        Request request = new Request.Builder().url(url).get().build();
        Call call = httpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, "http error");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Runs on an OkHttp worker thread, so the field changes whenever the reply
                // arrives, which may be well after init has returned.
                String str =  response.body().string();
                Log.i(TAG, str);
                if(str != null ){
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(str);
                        // A missing key or a non-JSON body throws JSONException, which leaves
                        // _isCityBlock at its previous value (false at start).
                        _isCityBlock = jsonObject.getBoolean("cityBlock");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
        });

    }

    private void loadRemoteConfig(){
        String url = "https://res.studio.example/switch/miner/20220131/vivo.json?j=" + System.currentTimeMillis();
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }
        Request request = new Request.Builder().url(url).get().build();
        Call call = httpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, "http error");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str =  response.body().string();
                Log.i(TAG, str);

                if(str != null ){
                    JSONObject jsonObject = null;
                    try {
                        // Each field is assigned as soon as it is read. If a key is missing, the
                        // fields before it are already updated, the rest keep their old values,
                        // and the two native updates are skipped.
                        jsonObject = new JSONObject(str);
                        _isAudit = jsonObject.getBoolean("IsAudit");
                        _showNativeADInterval = jsonObject.getInt("ShowNativeADInterval");
                        _firstShowVideo = jsonObject.getInt("FirstShowVideo");
                        _secondShowVideo = jsonObject.getInt("SecondShowVideo");
                        _showBtnAni = jsonObject.getBoolean("ShowBtnAni");
                        _showCloseDelay = jsonObject.getInt("ShowCloseDelay");

                        updateDelayShowBtn(_showCloseDelay);
                        updateIsAudit(_isAudit);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
        });
    }

    /**
     * Implemented through JNI, so the native library providing these must be loaded before a
     * successful config reply calls them.
     */
    private native void updateDelayShowBtn(int delayShowBtn);

    private native void updateIsAudit(boolean isAudit);

    public boolean get_isAudit() {
        return _isAudit;
    }

    public int get_showNativeADInterval() {
        // With either flag set, the value is 20,000,000 seconds, about 231 days once ADStrategy
        // multiplies it by 1000, so the native timer effectively never expires.
        if (_isAudit || _isCityBlock){
            return 2000*10000;
        }
        return _showNativeADInterval;
    }

    public int get_firstShowVideo() {
        // The overrides are 10,000 and 20,000 completed levels, far above the default thresholds
        // of 5 and 10.
        if (_isAudit || _isCityBlock){
            return 100*100;
        }
        return _firstShowVideo;
    }

    public int get_secondShowVideo() {
        if (_isAudit || _isCityBlock){
            return 200*100;
        }
        // The second value is an offset from the first: with 5 and 5, forced videos fall on levels
        // 5 and 10.
        return _firstShowVideo + _secondShowVideo;
    }

    public boolean is_showBtnAni() {
        if(_isAudit || _isCityBlock){
            return false;
        }
        return _showBtnAni;
    }

    public boolean is_isCityBlock() {
        return _isCityBlock;
    }

    public int get_showCloseDelay() {
        // Either flag makes the close delay 0.
        if (_isAudit || _isCityBlock){
            return 0;
        }
        return _showCloseDelay;
    }
}
