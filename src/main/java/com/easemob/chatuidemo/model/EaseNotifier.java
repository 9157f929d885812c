package com.easemob.chatuidemo.model;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Tells the user of new chat messages; it takes the app context when the chat SDK starts.
 */
public class EaseNotifier {
    protected Context appContext;
    protected NotificationManager notificationManager;

    public void init(Context context) {
        appContext = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
