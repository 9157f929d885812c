// Stand-in for the JPush client (cn.jpush.android.api), which no registry serves. A push service
// is not rebuilt here: the calls are accepted, and no registration or message ever arrives.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    /** The device's push id; empty, since no registration arrives here. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
