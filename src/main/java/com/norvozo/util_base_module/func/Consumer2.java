package com.norvozo.util_base_module.func;

/**
 * Takes two values.
 */
public interface Consumer2<T1, T2> {
    void accept(T1 t1, T2 t2);
}
