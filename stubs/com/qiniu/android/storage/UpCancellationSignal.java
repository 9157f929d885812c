// Stand-in for the Qiniu storage SDK's cancellation signal (com.qiniu:qiniu-android-sdk, whose form
// upload is built on OkHttp 3 and can't run beside the app's OkHttp 4); callers pass null.
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
