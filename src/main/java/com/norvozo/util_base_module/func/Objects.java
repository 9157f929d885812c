package com.norvozo.util_base_module.func;

/**
 * Null-safe comparisons.
 */
public final class Objects {

    private Objects() {
    }

    /**
     * True when both are null or a equals b.
     */
    public static boolean equals(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
