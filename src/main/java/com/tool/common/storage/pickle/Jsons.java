package com.tool.common.storage.pickle;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * The JSON form in which pickles keep their objects.
 */
public final class Jsons {

    private static final Gson GSON = new Gson();

    private Jsons() {
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    /**
     * The object the JSON describes; null for null or text that does not read as that type.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
