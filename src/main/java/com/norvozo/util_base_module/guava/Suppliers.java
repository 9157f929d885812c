package com.norvozo.util_base_module.guava;

/**
 * Suppliers built on other suppliers.
 */
public final class Suppliers {

    private Suppliers() {
    }

    /**
     * Asks the delegate once, on the first get, and gives that value from then on.
     */
    public static <T> Supplier<T> memoize(Supplier<T> delegate) {
        Preconditions.checkNotNull(delegate);
        return new Supplier<T>() {
            private volatile boolean initialized;
            private T value;

            @Override
            public T get() {
                if (!initialized) {
                    synchronized (this) {
                        if (!initialized) {
                            value = delegate.get();
                            initialized = true;
                        }
                    }
                }
                return value;
            }
        };
    }

    /**
     * Lets one thread at a time ask the delegate.
     */
    public static <T> Supplier<T> synchronizedSupplier(Supplier<T> delegate) {
        Preconditions.checkNotNull(delegate);
        return new Supplier<T>() {
            @Override
            public synchronized T get() {
                return delegate.get();
            }
        };
    }
}
