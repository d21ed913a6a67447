/*
 * Shows a message as a short toast through the ToastUtils library.
 */
package com.norvano.vivo;

import com.hjq.toast.ToastUtils;

public class ToastUtil {
    public static void showToast(String msg){
        ToastUtils.showShort(msg);
    }
}
