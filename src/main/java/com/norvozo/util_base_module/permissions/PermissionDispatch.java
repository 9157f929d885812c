/*
 * Static helpers for a permission flow. Two of them pass an already known granted or denied result
 * straight to the callback. The third starts a new request through PermissionFragment.
 */
package com.norvozo.util_base_module.permissions;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限拦截器的默认处理：回报已授予/已拒绝结果，并通过 {@link PermissionFragment} 发起权限请求
 */
public final class PermissionDispatch {

    /**
     * 直接把「已授予」结果交给回调。
     */
    public static void notifyGranted(
            IPermissionInterceptor interceptor,
            Activity activity,
            OnPermissionCallback callback,
            List<String> permissions,
            boolean removedCache) {
        // removedCache reaches onGranted unchanged, and nothing is checked or filtered before the
        // callback runs.
        callback.onGranted(permissions, removedCache);
    }

    /**
     * 直接把「已拒绝」结果交给回调。
     */
    public static void notifyDenied(
            IPermissionInterceptor interceptor,
            Activity activity,
            OnPermissionCallback callback,
            List<String> permissions,
            boolean removedCache) {
        callback.onDenied(permissions, removedCache);
    }

    /**
     * 通过 {@link PermissionFragment#beginRequest} 发起权限请求。
     */
    public static void requestPermission(
            IPermissionInterceptor interceptor,
            Activity activity,
            OnPermissionCallback callback,
            List<String> permissions) {
        // The list is copied into a new ArrayList, so later changes to the caller's own list do
        // not reach the request.
        PermissionFragment.beginRequest(activity, new ArrayList<>(permissions), callback);
    }
}
