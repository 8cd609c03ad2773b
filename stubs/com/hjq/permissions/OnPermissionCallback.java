// Stand-in for XXPermissions' callback: told which permissions were granted and which denied.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * all is true only when every requested permission is granted.
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * never is true when a denied permission can no longer be asked for.
     */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
