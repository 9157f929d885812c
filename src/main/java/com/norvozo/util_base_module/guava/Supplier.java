package com.norvozo.util_base_module.guava;

/**
 * Gives a value each time it is asked.
 */
public interface Supplier<T> {
    T get();
}
