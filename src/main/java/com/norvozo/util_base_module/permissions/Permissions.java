package com.norvozo.util_base_module.permissions;

/**
 * The permissions and permission groups of {@link Permission}, under the name some callers use.
 */
public final class Permissions extends Permission {

    private Permissions() {
    }
}
