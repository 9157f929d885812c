package com.tool.common.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands data from one screen to the next in memory, for data too large or not parcelable for an
 * intent: the sender opens a slot with {@link #openAndSet}, the receiver takes it out with
 * {@link #getAndClose}, which empties the slot.
 */
public final class DataTransfer {

    private static final Map<String, Object> SLOTS = new HashMap<>();

    private DataTransfer() {
    }

    public static synchronized <T> void openAndSet(String key, T value) {
        SLOTS.put(key, value);
    }

    /**
     * The value under the key, which is removed; the default when there is none.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T getAndClose(String key, T defaultValue) {
        if (!SLOTS.containsKey(key)) {
            return defaultValue;
        }
        return (T) SLOTS.remove(key);
    }
}
