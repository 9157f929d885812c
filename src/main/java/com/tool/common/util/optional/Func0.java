package com.tool.common.util.optional;

/**
 * Gives a value each time it is called.
 */
public interface Func0<R> {
    R call();
}
