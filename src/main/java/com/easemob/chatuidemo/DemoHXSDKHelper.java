package com.easemob.chatuidemo;

import android.app.Activity;
import android.content.Context;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatuidemo.controller.EaseUI;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's chat helper: starts the chat SDK through EaseUI and keeps the screens that show chat.
 */
public class DemoHXSDKHelper extends HXSDKHelper {
    private final List<Activity> activityList = new ArrayList<>();

    @Override
    public synchronized boolean onInit(Context context) {
        super.onInit(context);
        return EaseUI.getInstance().init(appContext);
    }

    /** Puts a chat screen first in the list of screens that show chat. */
    public void pushActivity(Activity activity) {
        activityList.remove(activity);
        activityList.add(0, activity);
    }
}
