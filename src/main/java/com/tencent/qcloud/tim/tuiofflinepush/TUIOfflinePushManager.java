package com.tencent.qcloud.tim.tuiofflinepush;

/**
 * Holds the payload of the offline push notification that opened the app, until the app has
 * handled it.
 */
public class TUIOfflinePushManager {
    private static String notify = "";

    public static String getNotify() {
        return notify;
    }

    public static void setNotify(String value) {
        notify = value;
    }
}
