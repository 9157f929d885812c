package com.tool.common.util;

/**
 * Short toasts from any thread; an empty message shows nothing.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void show(CharSequence msg) {
        com.norvozo.util_base_module.utils.ToastUtils.show(msg);
    }
}
