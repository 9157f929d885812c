package com.tool.common.util.optional;

/**
 * A callback without values.
 */
public interface Callback {
    void call();
}
