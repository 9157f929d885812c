package com.tool.common.util.optional;

/**
 * Takes three values and gives back a result.
 */
public interface Action3AndSupplier<T1, T2, T3, R> {
    R call(T1 t1, T2 t2, T3 t3);
}
