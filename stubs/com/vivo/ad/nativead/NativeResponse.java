// Stand-in for the vivo ad SDK's NativeResponse: one loaded native ad and its material mode.
package com.vivo.ad.nativead;

public class NativeResponse {
    private final int materialMode;

    public NativeResponse(int materialMode) {
        this.materialMode = materialMode;
    }

    public int getMaterialMode() {
        return materialMode;
    }

    @Override
    public String toString() {
        return "NativeResponse{materialMode=" + materialMode + "}";
    }
}
