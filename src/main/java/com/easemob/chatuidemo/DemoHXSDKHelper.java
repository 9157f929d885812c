package com.easemob.chatuidemo;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatuidemo.controller.EaseUI;

import internal.com.getkeepsafe.relinker.MissingLibraryException;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's chat helper: starts the chat SDK through EaseUI and keeps the screens that show chat.
 */
public class DemoHXSDKHelper extends HXSDKHelper {
    private final List<Activity> activityList = new ArrayList<>();

    /**
     * Starts the chat SDK. Its native library does not load on a JVM host (Robolectric), where
     * the chat stays off and the app goes on.
     */
    @Override
    public synchronized boolean onInit(Context context) {
        super.onInit(context);
        try {
            return EaseUI.getInstance().init(appContext);
        } catch (LinkageError | MissingLibraryException e) {
            Log.e("DemoHXSDKHelper", "the chat SDK cannot start here", e);
            return false;
        }
    }

    /** Puts a chat screen first in the list of screens that show chat. */
    public void pushActivity(Activity activity) {
        activityList.remove(activity);
        activityList.add(0, activity);
    }
}
