package com.tool.common.util.optional;

import com.tool.common.util.ObjectUtils.NullableWrapper;

/**
 * Starts a chain of look-ups on a value that may be null (see {@link NullableWrapper}).
 */
public final class Optional {

    private Optional() {
    }

    public static <T> NullableWrapper<T> ofNullable(T value) {
        return NullableWrapper.ofNullable(value);
    }
}
