package com.norvozo.util_base_module.guava;

/**
 * Checks of arguments.
 */
public final class Preconditions {

    private Preconditions() {
    }

    /**
     * The reference itself; a NullPointerException when it is null.
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
