package com.norvozo.app.permissions;

import com.norvozo.util_base_module.permissions.OnPermissionCallback;

import java.util.List;

/**
 * The answer to a permission request: what was granted (and whether all was), what was refused
 * (and whether for good).
 */
public interface PermissionCallback extends OnPermissionCallback {

    @Override
    void onGranted(List<String> permissions, boolean all);

    @Override
    void onDenied(List<String> permissions, boolean never);
}
