// Stand-in for the Tencent ad SDK (GDT)'s class b (slide helper), written here from how the project calls it.
package com.qq.e.comm.plugin.intersitial3.i;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.qq.e.comm.plugin.s.e;

public class b {
    public interface a {
        void a(boolean haveSlided, boolean force);

        void b(boolean click);
    }

    private a listener;

    public b(Context context) {
    }

    /** A tap on the content counts as a user slide. */
    public void a(View content, e.Web web, boolean imageMode) {
        content.setOnClickListener(v -> {
            if (listener != null) {
                listener.a(false, false);
            }
        });
    }

    public void a(a listener) {
        this.listener = listener;
    }

    public void a(boolean x, boolean y) {
        Log.d("GDT", "slide state " + x + " " + y);
    }
}
