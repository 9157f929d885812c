/*
 * Holds a result dispatch that takes a callback, permissions and a flag, then returns without
 * calling anything.
 */
package com.norvozo.util_base_module.permissions;

import java.util.List;

public final class PermissionResultNoop {

    /**
     * 空实现，不做任何结果回报
     */
    public static void dispatchResult(
            OnPermissionCallback callback,
            List<String> permissions,
            boolean doNotAskAgain) {
    }
}
