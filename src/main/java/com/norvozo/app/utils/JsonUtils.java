/*
 * Thin entry points over one shared Gson instance; Gson is thread-safe, so every method can be
 * called from any thread. The TypeToken and Type overloads keep generic element types, e.g. a
 * TypeToken of List<User> yields User objects where List.class would give maps.
 */
package com.norvozo.app.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * JSON to objects and back, through Gson, with the type the caller names.
 */
public final class JsonUtils {

    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static <T> T fromJson(String json, TypeToken<T> type) {
        return GSON.fromJson(json, type.getType());
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T parseJson(String json, TypeToken<T> type) {
        return fromJson(json, type);
    }

    /**
     * Returns whatever type the token names; only the token makes the result a list.
     */
    public static <T> T toList(String json, TypeToken<T> type) {
        return fromJson(json, type);
    }

    public static <T> T toList(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static <T> List<T> fromJsonList(String json, Type type) {
        // The cast to List is unchecked, so the type given must describe a list for a JSON array.
        return GSON.fromJson(json, type);
    }

    public static <T> String toJson(Object object, TypeToken<T> type) {
        return GSON.toJson(object, type.getType());
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> String toJsonString(Object object, TypeToken<T> type) {
        return toJson(object, type);
    }

    public static String toJsonArrayString(List<?> list) {
        return GSON.toJson(list);
    }

    public static String toJsonArrayString(Object[] array) {
        return GSON.toJson(array);
    }
}
