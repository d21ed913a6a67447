/*
 * Two static view helpers: one detaches a view from its parent and one sets a view's elevation;
 * both return silently when the view, or its parent, is null.
 */
package com.norvano.vivo;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

public class ViewUtil {
    private ViewUtil() {
    }

    public static void removeSelfFromParent(View containerView) {
        if (containerView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) containerView.getParent();
        if (parent == null) {
            return;
        }
        if (parent instanceof ViewGroup) {
            parent.removeView(containerView);
        }
    }

    public static void setPosZ(View adContainer, float v) {
        if (adContainer == null) {
            return;
        }

        // View.setZ exists only from API 21, so older devices skip the call and the view keeps its
        // default depth.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            adContainer.setZ(v);
        }
    }
}
