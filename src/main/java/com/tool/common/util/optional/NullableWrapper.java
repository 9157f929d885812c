package com.tool.common.util.optional;

/**
 * Starts a chain of look-ups on a value that may be null (see {@link com.tool.common.util.ObjectUtils.NullableWrapper}).
 */
public final class NullableWrapper {

    private NullableWrapper() {
    }

    public static <T> com.tool.common.util.ObjectUtils.NullableWrapper<T> of(T value) {
        return com.tool.common.util.ObjectUtils.NullableWrapper.ofNullable(value);
    }

    public static <T> com.tool.common.util.ObjectUtils.NullableWrapper<T> ofNullable(T value) {
        return com.tool.common.util.ObjectUtils.NullableWrapper.ofNullable(value);
    }
}
