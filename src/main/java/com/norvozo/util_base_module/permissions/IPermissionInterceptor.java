package com.norvozo.util_base_module.permissions;

import android.app.Activity;

import java.util.List;

/**
 * Stands between a permission request and its answer; the default hands both on unchanged (see
 * {@link PermissionDispatch}).
 */
public interface IPermissionInterceptor {

    default void requestPermissions(Activity activity, OnPermissionCallback callback, List<String> permissions) {
        PermissionDispatch.requestPermission(this, activity, callback, permissions);
    }

    default void grantedPermissions(Activity activity, OnPermissionCallback callback, List<String> permissions, boolean all) {
        PermissionDispatch.notifyGranted(this, activity, callback, permissions, all);
    }

    default void deniedPermissions(Activity activity, OnPermissionCallback callback, List<String> permissions, boolean never) {
        PermissionDispatch.notifyDenied(this, activity, callback, permissions, never);
    }
}
