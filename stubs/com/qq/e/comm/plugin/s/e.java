// Stand-in for the Tencent ad SDK (GDT)'s class e (interstitial base), written here from how the project calls it.
package com.qq.e.comm.plugin.s;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

public class e {
    static final String TAG = "GDT";

    /** The ad's data, read from the activity's intent extras "url" and "posId". */
    public static class Data {
        private final String url;
        private final String posId;

        Data(String url, String posId) {
            this.url = url == null ? "" : url;
            this.posId = posId;
        }

        public String c() {
            return url;
        }

        public boolean P0() {
            return false;
        }

        public String Z() {
            return posId;
        }

        @Override
        public String toString() {
            return "posId=" + posId;
        }
    }

    /** The ad: its own view (a group with one child) and its reports. */
    public static class Ad {
        private final FrameLayout view;

        Ad(Context context) {
            view = new FrameLayout(context);
            TextView child = new TextView(context);
            child.setText("广告");
            child.setTextColor(Color.WHITE);
            child.setBackgroundColor(Color.rgb(0, 105, 92));
            view.addView(child);
        }

        public ViewGroup getAdView() {
            return view;
        }

        public void a(Object data, boolean click) {
            Log.i(TAG, "report click=" + click + " data=" + data);
        }

        public boolean r() {
            return false;
        }

        public boolean p() {
            return false;
        }
    }

    /** Holds the web view of the ad's page. */
    public static class Web {
        private final WebView view;

        Web(Context context) {
            view = new WebView(context);
        }

        public View getView() {
            return view;
        }

        public void loadUrl(String url) {
            view.loadUrl(url);
        }

        public void a(ViewGroup parent) {
            parent.addView(view);
        }

        public void a(boolean visible) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    protected final Activity d_3;
    protected final FrameLayout i;
    protected final Data f_3;
    protected final Ad e_3;
    protected final Web j;
    protected boolean o_2;
    protected View g;
    protected int k;
    protected boolean r;

    public e(Activity activity) {
        d_3 = activity;
        f_3 = new Data(activity.getIntent().getStringExtra("url"), activity.getIntent().getStringExtra("posId"));
        e_3 = new Ad(activity);
        j = TextUtils.isEmpty(f_3.c()) ? null : new Web(activity);
        i = new FrameLayout(activity);
        activity.addContentView(i, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected void a(int worker, int errorCode) {
    }

    protected long b(String openReason) {
        return -1L;
    }

    protected void d(boolean urlLoadFailedOrSslError) {
        Log.d(TAG, "page load failed " + urlLoadFailedOrSslError);
    }

    protected void k() {
    }

    protected void l() {
    }

    protected d m() {
        return null;
    }

    protected void n() {
        Log.d(TAG, "rendered");
    }

    protected void o() {
        Log.d(TAG, "render failed");
    }

    public void onDestroy() {
        Log.d(TAG, "destroy");
    }

    public void onPause() {
    }

    public void onResume() {
    }

    protected void g() {
        Log.d(TAG, "close");
        d_3.finish();
    }

    protected void e(boolean show) {
    }
}
