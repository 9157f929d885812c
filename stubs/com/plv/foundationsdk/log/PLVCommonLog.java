// Stand-in for the Polyv live SDK (com.plv.*), which no registry serves. There is no live service
// behind it: logins report the service as unavailable, so no stream reaches the app.
package com.plv.foundationsdk.log;

import android.util.Log;

public class PLVCommonLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
