package com.tool.common.guava;

/**
 * Gives a value each time it is asked; the same as the base module's
 * {@link com.norvozo.util_base_module.guava.Supplier}.
 */
public interface Supplier<T> extends com.norvozo.util_base_module.guava.Supplier<T> {
}
