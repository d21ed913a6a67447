// Stand-in for the Tencent ad SDK (GDT)'s class a (image-mode view), written here from how the project calls it.
package com.qq.e.comm.plugin.intersitial3.i;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class a extends ImageView {
    public interface c {
        void a(int errorCode, Exception e);
    }

    private final c callback;

    public a(Context context, Object data, c callback) {
        super(context);
        this.callback = callback;
        setBackgroundColor(Color.rgb(0, 105, 92));
        setContentDescription("广告");
    }

    /** Reports that the image failed to load, as the view does when its load fails. */
    public void onLoadFailed(int errorCode, Exception e) {
        callback.a(errorCode, e);
    }

    public static View a(Context context, Object data) {
        return label(context, "广告");
    }

    public static View a(Context context) {
        return label(context, "关闭");
    }

    private static View label(Context context, String text) {
        TextView v = new TextView(context);
        v.setText(text);
        return v;
    }
}
