// Stand-in for the Tencent ad SDK (GDT)'s class d, written here from how the project calls it.
package com.qq.e.comm.plugin.D;

import com.qq.e.comm.plugin.b.f;

public class d {
    private f type;

    public d a(f type) {
        this.type = type;
        return this;
    }

    @Override
    public String toString() {
        return String.valueOf(type);
    }
}
