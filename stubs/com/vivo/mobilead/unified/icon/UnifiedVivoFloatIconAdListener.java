// Stand-in for the vivo ad SDK's UnifiedVivoFloatIconAdListener: the ad service cannot be had here.
package com.vivo.mobilead.unified.icon;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoFloatIconAdListener {
    void onAdReady();

    void onAdShow();

    void onAdClose();

    void onAdClick();

    void onAdFailed(VivoAdError vivoAdError);
}
