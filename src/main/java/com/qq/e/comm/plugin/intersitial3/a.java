/*
 * Presents a full-screen interstitial ad on top of a base ad class. After the base n() runs, and
 * while o_2 is clear, buildViews fills i with the ad's own view g, wrapped in a RelativeLayout
 * with two extra views. It then hands the layout to slideHelper and attaches closeBar. When the
 * base reports a render failure through o(), buildViews runs again in image mode. If the
 * image-mode view then fails, imageFailed is set. Slide, click and exposure callbacks pass the
 * registered view's data to e_3.a, and onPause, onResume and onDestroy forward to closeBar.
 */
package com.qq.e.comm.plugin.intersitial3;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.plugin.D.v;
import com.qq.e.comm.plugin.s.i;
import com.qq.e.comm.plugin.util.Z;
import com.qq.e.comm.plugin.util.u0;
import com.qq.e.comm.util.GDTLogger;
import com.unity3d.player.R;

/**
 * Tries the ad's own view first and switches to image mode at most once, when rendering fails.
 */
public class a extends com.qq.e.comm.plugin.s.e implements com.qq.e.comm.plugin.intersitial3.i.b.a {
    private static final String TAG = a.class.getSimpleName();
    /**
     * imageFailed is set once the image-mode view reports a load error; from then on clicks and
     * exposure reports are ignored.
     */
    private boolean imageFailed;
    /**
     * Starts false and is set true only in o(). After that, buildViews uses the image-mode view
     * instead of e_3.getAdView().
     */
    private boolean imageMode;
    private com.qq.e.comm.plugin.r.k.f closeBar;
    private com.qq.e.comm.plugin.intersitial3.i.b slideHelper;

    /**
     * First child of the ad view, registered in non-image mode. Its data is what clicks and
     * exposures report while imageMode is false.
     */
    private View adChildView;

    public a(Activity activity) {
        super(activity);
    }

    /**
     * Returns at once when o_2 is set. i is cleared on every call, so a rebuild after a render
     * failure discards the earlier layout. When j is present, it is given f_3.c() and passed i
     * before any ad view is added.
     */
    private void buildViews() {
        if (o_2) {
            return;
        }
        i.removeAllViews();
        if (j != null) {
            u0.a(j.getView());
            j.loadUrl(f_3.c());
            j.a(i);
        }
        if (imageMode) {
            // On an image error, if j exists the callback calls j.a(false) and slideHelper.a(true,
            // false) and returns. Without j, it logs and calls g().
            g = new com.qq.e.comm.plugin.intersitial3.i.a(d_3, f_3, new com.qq.e.comm.plugin.intersitial3.i.a.c() {
                @Override
                public void a(int errorCode, Exception e) {
                    a.this.imageFailed = true;
                    if (a.this.j != null) {
                        a.this.j.a(false);
                        if (a.this.slideHelper != null) {
                            a.this.slideHelper.a(true, false);
                        }
                        return;
                    }
                    Z.a(a.TAG, "native image load error");
                    GDTLogger.e("插屏全屏图文广告展示失败");
                    a.this.g();
                }
            });
            com.qq.e.comm.plugin.c.a.a().a(g, f_3);
            i.addView(g);
        }
        if (!imageMode) {
            this.g = e_3.getAdView();
            if (this.g != null) {
                u0.a(this.g);
                // g is cast to ViewGroup, so a non-group ad view would throw ClassCastException.
                this.adChildView = ((ViewGroup) this.g).getChildAt(0);
                if (this.adChildView != null) {
                    com.qq.e.comm.plugin.c.a.a().a(this.adChildView, this.f_3);
                    this.adChildView.setId(R.plurals.exo_controls_rewind_by_amount_description);
                }
            }
        }
        RelativeLayout container = new RelativeLayout(d_3);
        // In image mode g already sits directly in i, so it is not added to the container.
        if (!imageMode && g != null) {
            container.addView(g);
        }
        if (slideHelper == null) {
            slideHelper = new com.qq.e.comm.plugin.intersitial3.i.b(d_3);
        }
        // In image mode slideHelper gets g directly; otherwise it gets the container, which already
        // holds g when the ad has a view.
        slideHelper.a(imageMode ? g : container, j, imageMode);
        slideHelper.a(this);
        // The container, with its two extra views, goes into i only in non-image mode.
        if (!imageMode) {
            container.addView(com.qq.e.comm.plugin.intersitial3.i.a.a(d_3, f_3));
            container.addView(com.qq.e.comm.plugin.intersitial3.i.a.a(d_3));
            i.addView(container);
        }
        // closeBar is created once and reused when buildViews() runs again after a render
        // failure.
        if (closeBar == null) {
            closeBar = new com.qq.e.comm.plugin.r.k.f(d_3, f_3);
            closeBar.a(new com.qq.e.comm.plugin.r.k.f.b() {
                @Override
                public void a() {
                    a.this.g();
                }

                @Override
                public void b() {
                    if (a.this.slideHelper != null && !a.this.imageFailed) {
                        a.this.slideHelper.a(true, false);
                    }
                }
            });
        }
        closeBar.bringToFront();
        closeBar.a(i, r);
    }

    @Override
    protected void a(int worker, int errorCode) {
        // Reports errorCode for the worker through v.b, tagged as INTERSTITIAL3_FULL.
        v.b(worker, new com.qq.e.comm.plugin.D.d().a(com.qq.e.comm.plugin.b.f.INTERSTITIAL3_FULL), errorCode);
    }

    /**
     * A click is reported only when both flags are false and no image failure has happened. For
     * example, a(false, false) calls e_3.a(..., true), while any call with haveSlided or force
     * true reports nothing.
     */
    @Override
    public void a(boolean haveSlided, boolean force) {
        Z.a(TAG, "onSlideUp, isAuto " + haveSlided + " isClick " + force);
        if (haveSlided || force || imageFailed) {
            return;
        }
        Z.a(TAG, "handleImageClick ");
        e_3.a(com.qq.e.comm.plugin.c.a.a().a(imageMode ? g : adChildView), true);
    }

    @Override
    protected long b(String openReason) {
        // When f_3.P0() holds, the result is l.c.b(openReason) times 1000, so 5 becomes 5000;
        // otherwise it is -1.
        return f_3.P0() ? com.qq.e.comm.plugin.intersitial2.l.c.b(openReason) * 1000 : -1L;
    }

    /**
     * Passes the click flag to e_3.a with the current view's data, then calls slideHelper.a(false,
     * true). After an image failure it does nothing.
     */
    @Override
    public void b(boolean click) {
        if (imageFailed) {
            return;
        }
        e_3.a(com.qq.e.comm.plugin.c.a.a().a(imageMode ? g : adChildView), click);
        if (slideHelper != null) {
            slideHelper.a(false, true);
        }
    }

    @Override
    protected void d(boolean urlLoadFailedOrSslError) {
        if (o_2) {
            super.d(urlLoadFailedOrSslError);
        }
    }

    @Override
    protected void k() {
        if (o_2) {
            super.k();
        }
    }

    @Override
    protected void l() {
        if (o_2 || !TextUtils.isEmpty(f_3.c())) {
            super.l();
        }
    }

    @Override
    protected com.qq.e.comm.plugin.s.d m() {
        // The orientation argument is true only when the device status is "l". b(f_3.Z()) is -1
        // unless f_3.P0() holds, and the placement integer "ifsvmpt" falls back to 5000.
        return new i(d_3, f_3, k, "l".equals(GDTADManager.getInstance().getDeviceStatus().getScreenOrientation()), b(f_3.Z()), com.qq.e.comm.plugin.intersitial2.l.c.b(), com.qq.e.comm.plugin.intersitial2.l.c.a(f_3), com.qq.e.comm.plugin.intersitial2.l.c.d(f_3.Z()), GDTADManager.getInstance().getSM().getIntegerForPlacement("ifsvmpt", f_3.Z(), 5000));
    }

    @Override
    protected void n() {
        super.n();
        // With o_2 set, buildViews() never runs here. e(false) fires only when j exists and e_3.r()
        // or e_3.p() holds.
        if (o_2) {
            if ((e_3.r() || e_3.p()) && j != null) {
                e(false);
                return;
            }
            return;
        }
        // Skipped once imageMode is set, so n() does not rebuild over the layout that o() made.
        if (!imageMode) {
            buildViews();
        }
    }

    @Override
    protected void o() {
        super.o();
        Z.a(TAG, "onRenderFail");
        // Guarded so the rebuild happens once: imageMode stays true afterwards, and no rebuild
        // follows an image failure.
        if (!imageMode && !imageFailed) {
            imageMode = true;
            buildViews();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the same views that buildViews() registered.
        if (adChildView != null) {
            com.qq.e.comm.plugin.c.a.a().b(adChildView);
        }
        if (g != null) {
            com.qq.e.comm.plugin.c.a.a().b(g);
        }
        if (closeBar != null) {
            closeBar.onDestroy();
        }
    }

    @Override
    public void onPause() {
        // closeBar is null until buildViews runs, so pausing or resuming before then only reaches
        // the base class.
        super.onPause();
        if (closeBar != null) {
            closeBar.k();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (closeBar != null) {
            closeBar.l();
        }
    }
}
