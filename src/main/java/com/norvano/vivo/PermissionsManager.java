/*
 * A lazily created singleton that requests runtime permissions and reports the outcome to an
 * IPermissionsListener. On API levels above 22 it asks for the names in mNeedRequestPMSList, while
 * older levels and an empty list report success at once. For a real request, the listener is
 * stored, and the activity must forward its onRequestPermissionsResult here for that listener to
 * be called.
 */
package com.norvano.vivo;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionsManager {

    private IPermissionsListener permissionsListener;

    private final static int REQUEST_PERMISSIONS_CODE = 100;

    /**
     * Holder idiom: the instance is built the first time getInstance touches this class, and JVM
     * class initialization makes that thread-safe.
     */
    private static class SingletonClassInstance {
        private static final PermissionsManager instance = new PermissionsManager();
    }


    public static PermissionsManager getInstance() {
        return PermissionsManager.SingletonClassInstance.instance;
    }

    private PermissionsManager() {}

    //所有需要用户授权的权限
    private List<String> mNeedRequestPMSList = new ArrayList<String>() ;

    public void requestPremission(Activity activity, IPermissionsListener permissionListener){
        // Runtime permission prompts exist only from API 23, so older devices succeed without
        // asking.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1){
            checkAndRequestPermissions(activity, permissionListener);
        }else{
            if(permissionListener != null){
                permissionListener.onSuccess();
            }
        }
    }

    private void checkAndRequestPermissions(Activity activity, IPermissionsListener permissionsListener) {
        if (this.mNeedRequestPMSList.size() == 0){
            if(permissionsListener != null){
                permissionsListener.onSuccess();
            }
        }else {
            this.permissionsListener = permissionsListener;
            // toArray into an array of exactly the list's size copies the names in list order.
            String[] permissions = new String[this.mNeedRequestPMSList.size()];
            this.mNeedRequestPMSList.toArray(permissions);
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_PERMISSIONS_CODE);

        }
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String permissions[], int[] grantResults){
        // onSuccess runs for this request code whatever grantResults holds, so denials are not
        // reported separately.
        if (requestCode == REQUEST_PERMISSIONS_CODE){
            this.permissionsListener.onSuccess();
        }
    }

    private boolean hasNecessaryPMSGranted(Activity activity){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            return true;
        }

        return ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
