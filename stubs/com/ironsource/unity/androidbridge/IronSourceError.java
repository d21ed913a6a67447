// Stand-in for the IronSource Unity bridge's IronSourceError: the bridge cannot be had here.
package com.ironsource.unity.androidbridge;

public class IronSourceError {
    private final int code;
    private final String message;

    public IronSourceError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
