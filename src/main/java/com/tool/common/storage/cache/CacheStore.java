package com.tool.common.storage.cache;

import android.content.Context;

/**
 * The older screens' name for the disk cache: the same store as {@link ACache}.
 */
public final class CacheStore {

    private final ACache cache;

    private CacheStore(ACache cache) {
        this.cache = cache;
    }

    public static CacheStore getInstance(Context context) {
        return new CacheStore(ACache.get(context));
    }

    public static ACache get(Context context) {
        return ACache.get(context);
    }

    /** The text kept under the key; null when there is none. */
    public String getString(String key) {
        return cache.getAsString(key);
    }
}
