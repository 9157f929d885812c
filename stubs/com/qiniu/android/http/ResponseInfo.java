// Stand-in for the Qiniu storage SDK's upload result (com.qiniu:qiniu-android-sdk, whose form
// upload is built on OkHttp 3 and can't run beside the app's OkHttp 4).
package com.qiniu.android.http;

public final class ResponseInfo {

    /** The HTTP status of the reply, or -1 when no reply came. */
    public final int statusCode;
    /** The reply's "error", or what went wrong on the way; null when the upload went through. */
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }

    @Override
    public String toString() {
        return "{ResponseInfo: status:" + statusCode + ", error:" + error + "}";
    }
}
