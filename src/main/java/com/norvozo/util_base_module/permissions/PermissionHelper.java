package com.norvozo.util_base_module.permissions;

import android.content.Context;

/**
 * The permission requests of {@link XXPermissions}, under the name some callers use.
 */
public final class PermissionHelper extends XXPermissions {

    private PermissionHelper(Context context) {
        super(context);
    }
}
