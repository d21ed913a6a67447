// Stand-in for the Tencent ad SDK (GDT)'s class a (view registry), written here from how the project calls it.
package com.qq.e.comm.plugin.c;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class a {
    private static final a INSTANCE = new a();
    private final Map<View, Object> views = new HashMap<>();

    public static a a() {
        return INSTANCE;
    }

    public void a(View view, Object data) {
        views.put(view, data);
    }

    public Object a(View view) {
        return views.get(view);
    }

    public void b(View view) {
        views.remove(view);
    }
}
