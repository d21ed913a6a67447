/*
 * Process-wide singleton around the union SDK: initPlatform builds a config with privacy passing
 * enabled and calls doLogin, and OnPrivacyAgreed forwards consent to VivoUnionSDK.
 */
package com.norvano.vivo;

import android.content.Context;

import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class VIVOPlatform {

    /**
     * The holder class defers building the instance until getInstance first runs, and the JVM runs
     * class initialization once even under concurrent calls.
     */
    private static class SingletonClassInstance {
        private static final VIVOPlatform instance = new VIVOPlatform();
    }

    private VIVOPlatform(){

    }

    public static VIVOPlatform getInstance() {
        return SingletonClassInstance.instance;
    }

    public void initPlatform(final Context mContext) {

        VivoConfigInfo config = new VivoConfigInfo();
        config.setPassPrivacy(true);

        doLogin();
    }

    private void getVerifiedInfo() {
    }

    private void doLogin() {
    }

    public void jumpMoreGame() {
    }

    public void OnPrivacyAgreed(final Context mContext) {
        VivoUnionSDK.onPrivacyAgreed(mContext);
    }
}
