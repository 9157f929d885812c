/*
 * Keeps a set of chat ids in private shared preferences through a single process-wide instance.
 * add and remove rewrite the whole set, and isAvoided reads it back.
 */
package com.norvozo.app.widget.avoidance;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The chats (a person's or a group's id) whose new messages the member does not want to be told
 * of; kept on the phone.
 */
public final class MessageAvoidanceManager {

    private static MessageAvoidanceManager instance;
    private final SharedPreferences store;

    private MessageAvoidanceManager(Context context) {
        // The application context is taken so the long-lived instance does not hold on to whatever
        // screen first asked for it.
        store = context.getApplicationContext().getSharedPreferences("message_avoidance", Context.MODE_PRIVATE);
    }

    public static synchronized MessageAvoidanceManager getInstance(Context context) {
        if (instance == null) {
            instance = new MessageAvoidanceManager(context);
        }
        return instance;
    }

    private Set<String> ids() {
        // A copy is returned because the set that shared preferences hands out must not be changed
        // in place. An absent key gives an empty set.
        return new HashSet<>(store.getStringSet("ids", new HashSet<>()));
    }

    public boolean isAvoided(String id) {
        return ids().contains(id);
    }

    public void add(String id) {
        Set<String> ids = ids();
        ids.add(id);
        store.edit().putStringSet("ids", ids).apply();
    }

    public void remove(String id) {
        Set<String> ids = ids();
        ids.remove(id);
        store.edit().putStringSet("ids", ids).apply();
    }

    public void addAvoided(String id) {
        add(id);
    }

    public void removeAvoided(String id) {
        remove(id);
    }
}
