// Stand-in for the Polyv live SDK (com.plv.*), which no registry serves. There is no live service
// behind it: logins report the service as unavailable, so no stream reaches the app.
package com.plv.thirdpart.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {
    public static void showShort(CharSequence text) {
        new Handler(Looper.getMainLooper()).post(() ->
                Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show());
    }
}
