// Stand-in for the vivo union SDK's VivoExitCallback: the SDK cannot be had here.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
