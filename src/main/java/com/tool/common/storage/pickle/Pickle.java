package com.tool.common.storage.pickle;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvozo.util_base_module.utils.GlobalContext;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

/**
 * A store of objects by key, kept as JSON in a preferences file of its own, so they outlive the
 * process. The file is opened on first use.
 */
public class Pickle {

    private final String name;
    private SharedPreferences prefs;

    public Pickle(String name) {
        this.name = name;
    }

    private synchronized SharedPreferences prefs() {
        if (prefs == null) {
            prefs = GlobalContext.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    /**
     * The object kept under the key; null when there is none or it no longer reads as the type.
     */
    public <T> T get(String key, Class<T> type) {
        return Jsons.fromJson(prefs().getString(key, null), type);
    }

    public <T> T getObject(String key, Class<T> type) {
        return get(key, type);
    }

    /**
     * Keeps the object under the key; null removes the key.
     */
    public void put(String key, Object value) {
        if (value == null) {
            delete(key);
        } else {
            prefs().edit().putString(key, Jsons.toJson(value)).apply();
        }
    }

    public void putObject(String key, Object value) {
        put(key, value);
    }

    /**
     * Keeps the object under the key on an I/O thread once subscribed; the object is read at the
     * call, so the caller may go on changing it.
     */
    public Completable putAsync(String key, Object value) {
        String json = value == null ? null : Jsons.toJson(value);
        return Completable.fromAction(() -> {
            if (json == null) {
                delete(key);
            } else {
                prefs().edit().putString(key, json).apply();
            }
        }).subscribeOn(Schedulers.io());
    }

    public void delete(String key) {
        prefs().edit().remove(key).apply();
    }
}
