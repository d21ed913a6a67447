// Stand-in for the Tencent ad SDK (GDT)'s class c, written here from how the project calls it.
package com.qq.e.comm.plugin.intersitial2.l;

public class c {
    public static int b(String posId) {
        return 0;
    }

    public static int b() {
        return 0;
    }

    public static boolean a(Object data) {
        return false;
    }

    public static int d(String posId) {
        return 0;
    }
}
