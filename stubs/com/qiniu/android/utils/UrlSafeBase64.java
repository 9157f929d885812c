// Stand-in for the Qiniu storage SDK's URL-safe Base64 (com.qiniu:qiniu-android-sdk, whose form
// upload is built on OkHttp 3 and can't run beside the app's OkHttp 4).
package com.qiniu.android.utils;

import android.util.Base64;

public final class UrlSafeBase64 {

    private UrlSafeBase64() {
    }

    /** Base64 with '-' and '_' in place of '+' and '/', padded, on one line. */
    public static String encodeToString(byte[] data) {
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
