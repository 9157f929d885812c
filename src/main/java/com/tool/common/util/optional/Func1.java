package com.tool.common.util.optional;

/**
 * Turns one value into another.
 */
public interface Func1<T, R> {
    R call(T t);
}
