/*
 * Wraps XXPermissions so that every requested permission goes into one request. The caller's
 * listener runs only when the callback reports that all of them were granted.
 */
package com.aldarex.wialdf.fthree.util;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class MyPermissionsUtils {

    public interface HavePermissionListener {
        void havePermission();
    }

    /**
     * Asks for all the permissions at once; the listener runs only when every one is granted.
     */
    public static void requestPermissionsTurn(Activity activity, HavePermissionListener listener, String... permissions) {
        XXPermissions request = XXPermissions.with(activity);
        for (String permission : permissions) {
            request.permission(permission);
        }
        request.request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean all) {
                // On a partial grant, all is false and the listener is not called.
                if (all) {
                    listener.havePermission();
                }
            }
        });
    }
}
