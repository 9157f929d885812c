// Stand-in for the Qiniu storage SDK's upload completion callback (com.qiniu:qiniu-android-sdk,
// whose form upload is built on OkHttp 3 and can't run beside the app's OkHttp 4).
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpCompletionHandler {
    /** Called on the main thread with the key, the result and the reply's JSON (null if none). */
    void complete(String key, ResponseInfo info, JSONObject response);
}
