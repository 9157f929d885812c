/*
 * Wraps named SharedPreferences files and caches one wrapper per name in a static map. Repeated
 * getInstance calls with a name return the same object. The first call for a name needs
 * ServiceInitializer's app context. Writes use apply(), so reads see them at once while the disk
 * write happens later.
 */
package com.tencent.qcloud.tuicore.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.qcloud.tuicore.ServiceInitializer;

import java.util.HashMap;
import java.util.Map;

/**
 * Named shared preferences of the chat kit, one instance a name.
 */
public class SPUtils {
    /**
     * Only touched inside the synchronized getInstance, and entries are never removed.
     */
    private static final Map<String, SPUtils> INSTANCES = new HashMap<>();

    private final SharedPreferences preferences;

    private SPUtils(String name) {
        // MODE_PRIVATE keeps the file to this app.
        preferences = ServiceInitializer.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance(String name) {
        SPUtils instance = INSTANCES.get(name);
        if (instance == null) {
            instance = new SPUtils(name);
            INSTANCES.put(name, instance);
        }
        return instance;
    }

    public void put(String key, String value) {
        // Each put opens its own editor and applies it at once.
        preferences.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public String getString(String key) {
        // A missing key gives "".
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void remove(String key) {
        // Removing a key that is not present changes nothing.
        preferences.edit().remove(key).apply();
    }
}
