package com.norvozo.util_base_module.permissions;

import java.util.List;

/**
 * The answer to a permission request.
 */
public interface OnPermissionCallback {

    /**
     * Some permissions were granted; all tells whether every requested one was.
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * Some permissions were refused; never tells whether one of them was refused for good, so
     * that only the system settings can grant it now.
     */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
