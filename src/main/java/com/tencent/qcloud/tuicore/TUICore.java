/*
 * Turns a screen name into an activity class name and starts that activity from the application
 * context that ServiceInitializer supplies. A name that contains a dot is used as it is. Any other
 * name is looked up among the activities the app declares, matched by the end of each class name.
 * When no match is found, the failure is logged and nothing starts.
 */
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

/**
 * Opens an app screen by name, so that the chat kit needs no compile-time link to the app: the
 * name is a class name, or the simple name of an activity that the manifest declares.
 */
public class TUICore {
    private static final String TAG = "TUICore";

    public static void startActivity(String activityName) {
        startActivity(activityName, null);
    }

    public static void startActivity(String activityName, Bundle param) {
        Context context = ServiceInitializer.getAppContext();
        String className = activityClassName(context, activityName);
        if (className == null) {
            Log.e(TAG, "no activity named " + activityName);
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, className);
        if (param != null) {
            intent.putExtras(param);
        }
        // The application context is not an activity, so startActivity needs the new-task flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static String activityClassName(Context context, String name) {
        // Dotted names go straight to the intent without any check against the declared
        // activities.
        if (name.contains(".")) {
            return name;
        }
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities != null) {
                for (ActivityInfo activity : info.activities) {
                    // Matching on "." + name means "MainActivity" finds com.example.MainActivity
                    // but not com.example.OtherMainActivity; the first declared match wins.
                    if (activity.name.endsWith("." + name)) {
                        return activity.name;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // After the log, null is returned and startActivity gives up.
            Log.e(TAG, "package not found", e);
        }
        return null;
    }
}
