// Stand-in for the Tencent ad SDK (GDT)'s class f (close bar), written here from how the project calls it.
package com.qq.e.comm.plugin.r.k;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.plugin.util.u0;

public class f extends TextView {
    public interface b {
        void a();

        void b();
    }

    public f(Context context, Object data) {
        super(context);
        setText("跳过");
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
    }

    /** A tap closes the ad. */
    public void a(b listener) {
        setOnClickListener(v -> listener.a());
    }

    public void a(ViewGroup parent, boolean r) {
        u0.a(this);
        parent.addView(this);
    }

    public void onDestroy() {
        Log.d("GDT", "close bar destroyed");
    }

    public void k() {
    }

    public void l() {
    }
}
