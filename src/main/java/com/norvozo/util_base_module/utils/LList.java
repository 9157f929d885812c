/*
 * Null-tolerant helpers for java.util.List that return null, -1, 0, false or the list itself
 * instead of throwing on null, empty or out-of-range input.
 */
package com.norvozo.util_base_module.utils;

import androidx.annotation.Nullable;

import java.util.List;

public class LList {


    public static <E> boolean isEmpty(List<E> list) {
        return isNull(list) || list.isEmpty();
    }


    public static <E> boolean isNull(List<E> list) {
        return list == null;
    }


    public static <E> int getCount(List<E> list) {
        return list != null ? list.size() : 0;
    }

    /**
     * A null result can mean an empty list, a bad index or a stored null element.
     */
    @Nullable
    public static <E> E getElement(List<E> list, int index) {
        if (isEmpty(list)) {
            return null;
        }
        E e;
        if (index >= 0 && index < list.size()) {
            e = list.get(index);
        } else {
            e = null;
        }
        return e;
    }

    /**
     * Invalid bounds, or fromIndex above toIndex, return the input list unchanged. fromIndex must
     * be below size, so (5, 5) on a list of size 5 returns the whole list rather than an empty
     * one.
     */
    public static <E> List<E> getSubList(List<E> list, int fromIndex, int toIndex) {
        if (isEmpty(list)) return list;
        // toIndex is exclusive and may equal size, so the last element can be included. For size 5,
        // (1, 4) gives elements 1 to 3, while (1, 5) gives elements 1 to 4. The result is a view
        // backed by the list.
        if (fromIndex >= 0 && fromIndex < list.size() && toIndex >= 0 && toIndex <= list.size()) {
            if (fromIndex > toIndex) return list;
            list = list.subList(fromIndex, toIndex);
        }
        return list;
    }

    public static <E> int indexOf(List<E> list, E result) {
        if (isEmpty(list)) return -1;
        int index = -1;
        index = list.indexOf(result);
        return index;
    }

    @Nullable
    public static <E> boolean removeItem(List<E> list, int index) {
        if (LList.getCount(list) == 0){
            return false;
        }
        // Returns false when the removed element was null, even though it was removed.
        return index >= 0 && index < LList.getCount(list) && list.remove(index) != null;
    }
}
