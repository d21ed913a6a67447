// Stand-in for the vivo ad SDK's VivoAdManager: init answers success when the config has a media id.
package com.vivo.mobilead.manager;

import android.app.Application;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.StandInAd;

public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Application application, VAdConfig config, VInitCallback callback) {
        StandInAd.answer(config.getMediaId(), "media id", callback::suceess, callback::failed);
    }
}
