package com.norvozo.util_base_module.utils;

import android.content.Context;

/**
 * The application context, where no other context is at hand.
 */
public final class ContextUtil {

    private ContextUtil() {
    }

    public static Context getContext() {
        return GlobalContext.getAppContext();
    }
}
