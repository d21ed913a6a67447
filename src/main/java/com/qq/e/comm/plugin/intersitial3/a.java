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
 * Tries the ad's own view first and switches to w mode at most once, when rendering fails.
 */
public class a extends com.qq.e.comm.plugin.s.e implements com.qq.e.comm.plugin.intersitial3.i.b.a {
    private static final String y = a.class.getSimpleName();
    /**
     * x is set once the w-mode image view reports a load error; from then on clicks and exposure
     * reports are ignored.
     */
    private boolean x;
    private boolean w;
    private com.qq.e.comm.plugin.r.k.f u;
    private com.qq.e.comm.plugin.intersitial3.i.b t;

    private View v_2;

    public a(Activity activity) {
        super(activity);
    }

    /**
     * Does nothing while o_2 is set. It can run twice (from n, then from o after a render
     * failure), which is why i is emptied first.
     */
    private void t() {
        if (o_2) {
            return;
        }
        i.removeAllViews();
        if (j != null) {
            u0.a(j.getView());
            j.loadUrl(f_3.c());
            j.a(i);
        }
        if (w) {
            g = new com.qq.e.comm.plugin.intersitial3.i.a(d_3, f_3, new com.qq.e.comm.plugin.intersitial3.i.a.c() {
                @Override
                public void a(int errorCode, Exception e) {
                    a.this.x = true;
                    if (a.this.j != null) {
                        a.this.j.a(false);
                        if (a.this.t != null) {
                            a.this.t.a(true, false);
                        }
                        return;
                    }
                    Z.a(a.y, "native image load error");
                    GDTLogger.e("插屏全屏图文广告展示失败");
                    a.this.g();
                }
            });
            com.qq.e.comm.plugin.c.a.a().a(g, f_3);
            i.addView(g);
        }
        if (!w) {
            this.g = e_3.getAdView();
            if (this.g != null) {
                u0.a(this.g);
                // Only the first child is registered and tagged. The same view is looked up again
                // in the slide handler, in b(boolean) and in onDestroy.
                this.v_2 = ((ViewGroup) this.g).getChildAt(0);
                if (this.v_2 != null) {
                    com.qq.e.comm.plugin.c.a.a().a(this.v_2, this.f_3);
                    this.v_2.setId(R.plurals.exo_controls_rewind_by_amount_description);
                }
            }
        }
        RelativeLayout container = new RelativeLayout(d_3);
        if (!w && g != null) {
            container.addView(g);
        }
        if (t == null) {
            t = new com.qq.e.comm.plugin.intersitial3.i.b(d_3);
        }
        // In w mode t gets g directly; otherwise it gets the container, which already holds g
        // when the ad has a view.
        t.a(w ? g : container, j, w);
        t.a(this);
        if (!w) {
            container.addView(com.qq.e.comm.plugin.intersitial3.i.a.a(d_3, f_3));
            container.addView(com.qq.e.comm.plugin.intersitial3.i.a.a(d_3));
            i.addView(container);
        }
        // u is created once and reused when t() runs again after a render failure.
        if (u == null) {
            u = new com.qq.e.comm.plugin.r.k.f(d_3, f_3);
            u.a(new com.qq.e.comm.plugin.r.k.f.b() {
                @Override
                public void a() {
                    a.this.g();
                }

                @Override
                public void b() {
                    if (a.this.t != null && !a.this.x) {
                        a.this.t.a(true, false);
                    }
                }
            });
        }
        u.bringToFront();
        u.a(i, r);
    }

    @Override
    protected void a(int worker, int errorCode) {
        v.b(worker, new com.qq.e.comm.plugin.D.d().a(com.qq.e.comm.plugin.b.f.INTERSTITIAL3_FULL), errorCode);
    }

    @Override
    public void a(boolean haveSlided, boolean force) {
        Z.a(y, "onSlideUp, isAuto " + haveSlided + " isClick " + force);
        // A click is reported only for a slide that is neither automatic nor forced, and never
        // after the image failed.
        if (haveSlided || force || x) {
            return;
        }
        Z.a(y, "handleImageClick ");
        e_3.a(com.qq.e.comm.plugin.c.a.a().a(w ? g : v_2), true);
    }

    @Override
    protected long b(String openReason) {
        // Scaled by 1000, so 5 becomes 5000. The result is -1 when f_3.P0() is false.
        return f_3.P0() ? com.qq.e.comm.plugin.intersitial2.l.c.b(openReason) * 1000 : -1L;
    }

    @Override
    public void b(boolean click) {
        if (x) {
            return;
        }
        e_3.a(com.qq.e.comm.plugin.c.a.a().a(w ? g : v_2), click);
        if (t != null) {
            t.a(false, true);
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
        // The last argument falls back to 5000 when "ifsvmpt" has no value for this placement.
        return new i(d_3, f_3, k, "l".equals(GDTADManager.getInstance().getDeviceStatus().getScreenOrientation()), b(f_3.Z()), com.qq.e.comm.plugin.intersitial2.l.c.b(), com.qq.e.comm.plugin.intersitial2.l.c.a(f_3), com.qq.e.comm.plugin.intersitial2.l.c.d(f_3.Z()), GDTADManager.getInstance().getSM().getIntegerForPlacement("ifsvmpt", f_3.Z(), 5000));
    }

    @Override
    protected void n() {
        super.n();
        // With o_2 set, t() never runs here. e(false) fires only when j exists and e_3.r() or
        // e_3.p() holds.
        if (o_2) {
            if ((e_3.r() || e_3.p()) && j != null) {
                e(false);
                return;
            }
            return;
        }
        if (!w) {
            t();
        }
    }

    @Override
    protected void o() {
        super.o();
        Z.a(y, "onRenderFail");
        // Guarded so the rebuild happens once: w stays true afterwards, and no rebuild follows an
        // image failure.
        if (!w && !x) {
            w = true;
            t();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the same views that t() registered.
        if (v_2 != null) {
            com.qq.e.comm.plugin.c.a.a().b(v_2);
        }
        if (g != null) {
            com.qq.e.comm.plugin.c.a.a().b(g);
        }
        if (u != null) {
            u.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (u != null) {
            u.k();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (u != null) {
            u.l();
        }
    }
}
