// Stand-in for the Qiniu storage SDK's upload progress callback (com.qiniu:qiniu-android-sdk,
// whose form upload is built on OkHttp 3 and can't run beside the app's OkHttp 4).
package com.qiniu.android.storage;

public interface UpProgressHandler {
    /** percent: 0 to 1. */
    void progress(String key, double percent);
}
