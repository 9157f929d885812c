package com.tool.common.util.optional;

/**
 * A callback that takes three values.
 */
public interface Action3<T1, T2, T3> {
    void call(T1 t1, T2 t2, T3 t3);
}
