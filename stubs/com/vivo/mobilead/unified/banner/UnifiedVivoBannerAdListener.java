// Stand-in for the vivo ad SDK's UnifiedVivoBannerAdListener: the ad service cannot be had here.
package com.vivo.mobilead.unified.banner;

import android.view.View;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoBannerAdListener {
    void onAdReady(View view);

    void onAdShow();

    void onAdClose();

    void onAdClick();

    void onAdFailed(VivoAdError vivoAdError);
}
