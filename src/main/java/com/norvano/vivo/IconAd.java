/*
 * Shows a floating icon ad from the vivo unified SDK. loadAd stores the activity and position id
 * and builds parameters. showAd destroys any previous icon, creates a new one and loads it, and
 * the listener shows it as soon as it is ready. hideAd only destroys the current icon.
 */
package com.norvano.vivo;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

public class IconAd {

    private Activity activity;

    private AdParams adParams;

    private UnifiedVivoFloatIconAd vivoFloatIconAd;

    private String posId;

    private UnifiedVivoFloatIconAdListener floatIconAdListener = new UnifiedVivoFloatIconAdListener() {

        @Override
        public void onAdReady() {
            // Showing from onAdReady means every successful load after showAd appears immediately,
            // with no separate show step.
            vivoFloatIconAd.showAd(activity);
            Log.d("SDKInitIcon", "onAdReady");
        }

        @Override
        public void onAdShow() {
            Log.d("SDKInitIcon", "onAdShow");
        }

        @Override
        public void onAdClose() {
            Log.d("SDKInitIcon", "onAdClose");
        }

        @Override
        public void onAdClick() {
            Log.d("SDKInitIcon", "onAdClick");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d("SDKInitIcon", "onAdFailed: " + vivoAdError.toString());
        }
    };

    protected void initAdParams() {
        AdParams.Builder builder = new AdParams.Builder(posId);
        adParams = builder.build();
    }

    public void loadAd(Activity activity, String posId) {
        this.posId = posId;
        this.activity = activity;
        initAdParams();
    }

    /**
     * Replaces only adParams: the posId field keeps its old value, and the new id is used from the
     * next showAd.
     */
    public void reSetPosId(String posId) {
        AdParams.Builder builder = new AdParams.Builder(posId);
        adParams = builder.build();
    }

    public void showAd() {
        onDestroy();
        vivoFloatIconAd = new UnifiedVivoFloatIconAd(activity, adParams, floatIconAdListener);
        vivoFloatIconAd.loadAd();
    }

    public void hideAd() {
        onDestroy();
    }

    /**
     * Shared by showAd and hideAd, and does nothing if no icon has been created yet.
     */
    protected void onDestroy() {
        if(vivoFloatIconAd != null) {
            vivoFloatIconAd.destroy();
        }
    }
}
