package com.tool.common.util.optional;

/**
 * Gives a value each time it is asked.
 */
public interface Supplier<T> {
    T get();
}
