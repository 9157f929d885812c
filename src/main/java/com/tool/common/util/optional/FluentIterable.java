package com.tool.common.util.optional;

import java.util.ArrayList;
import java.util.List;

/**
 * A list that is filtered and mapped step by step; each step gives a new list.
 */
public final class FluentIterable<T> {

    private final List<T> items;

    private FluentIterable(List<T> items) {
        this.items = items;
    }

    /**
     * Copies the items; a null iterable gives an empty list.
     */
    public static <T> FluentIterable<T> of(Iterable<? extends T> iterable) {
        List<T> list = new ArrayList<>();
        if (iterable != null) {
            for (T t : iterable) {
                list.add(t);
            }
        }
        return new FluentIterable<>(list);
    }

    /**
     * Keeps the items for which the predicate gives true.
     */
    public FluentIterable<T> filter(Func1<? super T, Boolean> predicate) {
        List<T> list = new ArrayList<>();
        for (T t : items) {
            if (Boolean.TRUE.equals(predicate.call(t))) {
                list.add(t);
            }
        }
        return new FluentIterable<>(list);
    }

    public <R> FluentIterable<R> map(Func1<? super T, ? extends R> mapper) {
        List<R> list = new ArrayList<>(items.size());
        for (T t : items) {
            list.add(mapper.call(t));
        }
        return new FluentIterable<>(list);
    }

    public List<T> toList() {
        return new ArrayList<>(items);
    }
}
