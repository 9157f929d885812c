package com.norvozo.util_base_module.utils;

import java.util.List;

/**
 * Null-safe list access.
 */
public final class ListUtils {

    private ListUtils() {
    }

    /**
     * The item at the index; null for a null list or an index outside it.
     */
    public static <T> T getSafely(List<T> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public static int sizeOf(List<?> list) {
        return list == null ? 0 : list.size();
    }
}
