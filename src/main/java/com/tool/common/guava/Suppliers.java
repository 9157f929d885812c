package com.tool.common.guava;

/**
 * Suppliers built on other suppliers (see {@link com.norvozo.util_base_module.guava.Suppliers}).
 */
public final class Suppliers {

    private Suppliers() {
    }

    /**
     * Asks the delegate once, on the first get, and gives that value from then on.
     */
    public static <T> Supplier<T> memoize(Supplier<T> delegate) {
        com.norvozo.util_base_module.guava.Supplier<T> memoized =
                com.norvozo.util_base_module.guava.Suppliers.memoize(delegate);
        return memoized::get;
    }
}
