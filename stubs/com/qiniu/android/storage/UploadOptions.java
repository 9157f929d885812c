// Stand-in for the Qiniu storage SDK's upload options (com.qiniu:qiniu-android-sdk, whose form
// upload is built on OkHttp 3 and can't run beside the app's OkHttp 4).
package com.qiniu.android.storage;

import java.util.Map;

public final class UploadOptions {

    final Map<String, String> params;
    final String mimeType;
    final UpProgressHandler progressHandler;
    final UpCancellationSignal cancellationSignal;

    /** params: extra form fields ("x:name"); checkCrc is not done here. */
    public UploadOptions(Map<String, String> params, String mimeType, boolean checkCrc,
                         UpProgressHandler progressHandler, UpCancellationSignal cancellationSignal) {
        this.params = params;
        this.mimeType = mimeType;
        this.progressHandler = progressHandler;
        this.cancellationSignal = cancellationSignal;
    }
}
