package com.tool.common.util;

import androidx.annotation.StringRes;

import com.norvozo.util_base_module.utils.GlobalContext;

/**
 * The application's resources.
 */
public final class ResUtil {

    private ResUtil() {
    }

    public static String getString(@StringRes int resId) {
        return GlobalContext.getString(resId);
    }
}
