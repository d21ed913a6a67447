// Stand-in for the Tencent ad SDK (GDT)'s enum f, written here from how the project calls it.
package com.qq.e.comm.plugin.b;

public enum f {
    INTERSTITIAL3_FULL
}
