/*
 * Callback for a permission request that reports either success or failure with the failing
 * permission's name.
 */
package com.norvano.vivo;

public interface IPermissionsListener {
    //成功
    void onSuccess();
    //失败
    void onFailed(String permissionName);
}
