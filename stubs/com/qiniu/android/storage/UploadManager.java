// Stand-in for the Qiniu storage SDK's upload manager (com.qiniu:qiniu-android-sdk, whose form
// upload is built on OkHttp 3 and can't run beside the app's OkHttp 4). It sends the form upload,
// the token, the key and the file, through the app's OkHttp to the zone's host, and answers the
// completion handler on the main thread from the reply (200 with JSON is success, else its "error").
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class UploadManager {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Configuration config;

    public UploadManager(Configuration config) {
        this.config = config;
    }

    public void put(String filePath, String key, String token, UpCompletionHandler complete,
                    UploadOptions options) {
        put(new File(filePath), key, token, complete, options);
    }

    public void put(File file, String key, String token, UpCompletionHandler complete,
                    UploadOptions options) {
        send(RequestBody.create(file, type(options)), file.getName(), key, token, complete, options);
    }

    public void put(byte[] data, String key, String token, UpCompletionHandler complete,
                    UploadOptions options) {
        send(RequestBody.create(data, type(options)), "?", key, token, complete, options);
    }

    private static MediaType type(UploadOptions options) {
        String mimeType = options == null ? null : options.mimeType;
        return MediaType.parse(mimeType == null ? "application/octet-stream" : mimeType);
    }

    private void send(RequestBody file, String fileName, final String key, String token,
                      final UpCompletionHandler complete, final UploadOptions options) {
        // The Qiniu SDK rejects a missing token or empty data with its own error codes before it
        // uploads anything. This stub sends a null token as an empty field and uploads empty input
        // as it is.
        if (options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled()) {
            answer(complete, options, key, -2, "cancelled by user", null);
            return;
        }
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token == null ? "" : token);
        if (key != null) form.addFormDataPart("key", key);
        if (options != null && options.params != null) {
            for (Map.Entry<String, String> param : options.params.entrySet()) {
                form.addFormDataPart(param.getKey(), param.getValue());
            }
        }
        form.addFormDataPart("file", fileName, file);
        String url = (config.useHttps ? "https://" : "http://") + config.zone.upHost() + "/";
        // This makes one attempt to one host, whereas the Qiniu SDK retries and can fall back to
        // the zone's other hosts.
        CLIENT.newCall(new Request.Builder().url(url).post(form.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer(complete, options, key, -1, String.valueOf(e), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                JSONObject json;
                try {
                    json = new JSONObject(body);
                } catch (JSONException notJson) {
                    json = null;
                }
                int code = response.code();
                String error = code == 200 && json != null ? null
                        : json != null && json.has("error") ? json.optString("error") : "status " + code + ": " + body;
                answer(complete, options, key, code, error, json);
            }
        });
    }

    private static void answer(final UpCompletionHandler complete, final UploadOptions options,
                               final String key, final int code, final String error, final JSONObject json) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ResponseInfo info = new ResponseInfo(code, error);
            // Progress is reported only once, as 1.0 after a successful reply, whereas the Qiniu
            // SDK reports it while the body is being sent.
            if (info.isOK() && options != null && options.progressHandler != null) {
                options.progressHandler.progress(key, 1.0);
            }
            complete.complete(key, info, json);
        });
    }
}
