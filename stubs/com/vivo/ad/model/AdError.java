// Stand-in for the vivo ad SDK's AdError (native ads): the ad service cannot be had here.
package com.vivo.ad.model;

import com.vivo.mobilead.unified.base.VivoAdError;

public class AdError extends VivoAdError {
    public AdError(int code, String msg) {
        super(code, msg);
    }
}
