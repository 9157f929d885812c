package com.tencent.qcloud.tuicore.util;

import android.widget.Toast;

import com.tencent.qcloud.tuicore.ServiceInitializer;

/**
 * Short toasts from the chat kit, shown on the main thread.
 */
public class ToastUtil {

    public static void toastShortMessage(String message) {
        ThreadHelper.INST.runOnMainThread(() ->
                Toast.makeText(ServiceInitializer.getAppContext(), message, Toast.LENGTH_SHORT).show());
    }
}
