// Stand-in for the vivo ad SDK's VCustomController: what the app lets the SDK read.
package com.vivo.mobilead.model;

public interface VCustomController {
    boolean isCanUseWifiState();

    String getImei();

    boolean isCanUseApplist();

    boolean isCanUseImsi();

    boolean isCanUseLocation();

    VLocation getLocation();

    boolean isCanUsePhoneState();

    boolean isCanUseWriteExternal();

    boolean isCanPersonalRecommend();
}
