package com.easemob.chatuidemo.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Group invitations and contact requests that arrived as chat messages, by the user or group they
 * came from.
 */
public class InviteMessgeDao {
    private static final String PREFS = "invite_messages";

    private final SharedPreferences prefs;

    public InviteMessgeDao(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Drops the invitations from this user or group. */
    public void deleteMessage(String from) {
        prefs.edit().remove(from).apply();
    }
}
