package com.norvozo.util_base_module.func;

/**
 * A callback without values.
 */
public interface Action0 {
    void call();
}
