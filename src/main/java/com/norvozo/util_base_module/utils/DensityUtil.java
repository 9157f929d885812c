package com.norvozo.util_base_module.utils;

/**
 * Density-independent sizes in pixels, as {@link DisplayUtil} works them out.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dp2px(float dp) {
        return DisplayUtil.INSTANCE.dip2px(dp);
    }
}
