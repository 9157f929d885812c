/*
 * A store object holds only a key and a default, never a value. Every get and set opens the
 * preference file again through the app context, and two stores with the same key read and write
 * one entry. Writes use apply, so reads in the process see the new value at once while the disk
 * write finishes later.
 */
package com.tool.common.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvozo.util_base_module.utils.GlobalContext;

/**
 * One value kept in the app's preferences, by key and with a default: PreferenceStore.ofInt("k",
 * 0).get() / .set(1). The file is opened on the first read or write.
 */
public final class PreferenceStore {

    private static final String FILE_NAME = "common_preference_store";

    private PreferenceStore() {
    }

    /**
     * Called on every access; Android keeps one SharedPreferences instance per file name in a
     * process, so this does not reread the file.
     */
    private static SharedPreferences prefs() {
        return GlobalContext.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static IntStore ofInt(String key, int defaultValue) {
        return new IntStore(key, defaultValue);
    }

    public static BooleanStore ofBoolean(String key, boolean defaultValue) {
        return new BooleanStore(key, defaultValue);
    }

    public static StringStore ofString(String key, String defaultValue) {
        return new StringStore(key, defaultValue);
    }

    /**
     * Gives the same store as ofString.
     */
    public static StringStore stringStore(String key, String defaultValue) {
        return ofString(key, defaultValue);
    }

    public static final class IntStore {
        private final String key;
        private final int defaultValue;

        IntStore(String key, int defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public int get() {
            return prefs().getInt(key, defaultValue);
        }

        public void set(int value) {
            // apply changes the in-memory value at once and writes to disk in the background,
            // without reporting failure.
            prefs().edit().putInt(key, value).apply();
        }

        /**
         * Adds the amount to the stored value.
         */
        public synchronized void add(int amount) {
            set(get() + amount);
        }
    }

    public static final class BooleanStore {
        private final String key;
        private final boolean defaultValue;

        BooleanStore(String key, boolean defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public boolean get() {
            return prefs().getBoolean(key, defaultValue);
        }

        public void set(boolean value) {
            prefs().edit().putBoolean(key, value).apply();
        }
    }

    public static final class StringStore {
        private final String key;
        private final String defaultValue;

        StringStore(String key, String defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public String get() {
            // With a null default, a key that was never set reads as null.
            return prefs().getString(key, defaultValue);
        }

        public void set(String value) {
            prefs().edit().putString(key, value).apply();
        }

        /**
         * Removes the key, so get gives the default again; set would store a value instead.
         */
        public void clear() {
            prefs().edit().remove(key).apply();
        }
    }
}
