// Stand-in for the vivo ad SDK's VivoNativeAd: a load answers as many responses as the params ask for, their
// material modes 1, 2, 3, 4 in turn.
package com.vivo.mobilead.nativead;

import android.app.Activity;

import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.unified.base.StandInAd;

import java.util.ArrayList;
import java.util.List;

public class VivoNativeAd {
    private final NativeAdParams params;
    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        StandInAd.answer(params.getPositionId(), "position id", () -> {
            List<NativeResponse> responses = new ArrayList<>();
            for (int i = 0; i < params.getAdCount(); i++) {
                responses.add(new NativeResponse(i % 4 + 1));
            }
            listener.onADLoaded(responses);
        }, error -> listener.onNoAD(new AdError(error.getCode(), error.getMsg())));
    }
}
