package com.tool.common.util.optional;

/**
 * A callback that takes one number-like value.
 */
public interface IntegerAction<T> {
    void call(T value);
}
