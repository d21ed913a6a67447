// Stand-in for the Tencent ad SDK (GDT)'s type d, written here from how the project calls it.
package com.qq.e.comm.plugin.s;

public interface d {
}
