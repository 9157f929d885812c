package com.tool.common.util;

import com.tool.common.util.optional.Action1;
import com.tool.common.util.optional.Func1;

/**
 * Helpers for values that may be null.
 */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    /**
     * A callback without values.
     */
    public interface Callback {
        void call();
    }

    /**
     * A callback that takes one value.
     */
    public interface ValueCallback2<T> {
        void call(T value);
    }

    /**
     * Holds a value that may be null, so a chain of look-ups can stop at the first null without
     * checks at each step.
     */
    public static final class NullableWrapper<T> {

        private static final NullableWrapper<?> EMPTY = new NullableWrapper<>(null);

        private final T value;

        private NullableWrapper(T value) {
            this.value = value;
        }

        /**
         * Wraps the value; a null value gives the empty wrapper.
         */
        public static <T> NullableWrapper<T> of(T value) {
            return ofNullable(value);
        }

        @SuppressWarnings("unchecked")
        public static <T> NullableWrapper<T> ofNullable(T value) {
            return value == null ? (NullableWrapper<T>) EMPTY : new NullableWrapper<>(value);
        }

        /**
         * Applies the mapper when a value is held; an empty wrapper or a null result gives the
         * empty wrapper.
         */
        public <R> NullableWrapper<R> map(Func1<? super T, ? extends R> mapper) {
            if (value == null) {
                return ofNullable(null);
            }
            return ofNullable(mapper.call(value));
        }

        public void ifPresent(Action1<? super T> action) {
            if (value != null) {
                action.call(value);
            }
        }

        public T orElse(T other) {
            return value != null ? value : other;
        }
    }
}
