// Stand-in for the Tencent ad SDK (GDT)'s class GDTADManager, written here from how the project calls it.
package com.qq.e.comm.managers;

import android.content.res.Configuration;
import android.content.res.Resources;

public class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();

    public static class DeviceStatus {
        public String getScreenOrientation() {
            return Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "l" : "p";
        }
    }

    /** Placement settings; none are set here, so each lookup gives its default. */
    public static class SM {
        public int getIntegerForPlacement(String key, String posId, int defaultValue) {
            return defaultValue;
        }
    }

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public DeviceStatus getDeviceStatus() {
        return new DeviceStatus();
    }

    public SM getSM() {
        return new SM();
    }
}
