package com.tool.common.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Data kept in memory for this run by key.
 */
public final class CacheUtils {

    private static final Map<String, Object> VALUES = new HashMap<>();

    private CacheUtils() {
    }

    /** The value kept under the key; the default when there is none. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(String key, T defaultValue) {
        return VALUES.containsKey(key) ? (T) VALUES.get(key) : defaultValue;
    }
}
