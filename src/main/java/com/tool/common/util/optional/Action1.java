package com.tool.common.util.optional;

/**
 * A callback that takes one value.
 */
public interface Action1<T> {
    void call(T t);
}
