package com.tool.common.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Data kept in memory for this run by key.
 */
public final class MemoryCache {

    private static final Map<String, Object> VALUES = new HashMap<>();

    private MemoryCache() {
    }

    /** The value kept under the key; the default when there is none. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(String key, T defaultValue) {
        return VALUES.containsKey(key) ? (T) VALUES.get(key) : defaultValue;
    }

    /** Keeps the value under the key, in place of what was there. */
    public static synchronized void put(String key, Object value) {
        VALUES.put(key, value);
    }
}
