/*
 * Builds a multipart POST and enqueues it on OkHttp. Progress and the final result both reach the
 * listener through a Handler on the main looper, so the callbacks run on the UI thread although
 * OkHttp writes and replies on its own threads. Counting wraps the multipart body to count the
 * bytes as they go to the network. The listener is read when each posted message runs, so clearing
 * it stops later callbacks.
 */
package com.norvozo.app.publish;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tool.common.net.Domain;
import com.tool.common.net.OkHttpClientManager;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Uploads a video and its cover to the app's server (api/upload_video, as multipart "video" and
 * "cover" with the signature and the caller's key), telling the listener the bytes sent so far and,
 * at the end, the result the server gives (its "data": videoId, videoUrl, coverUrl). publish
 * answers at once: 0 when the upload started, 1 without a signature, 2 without a readable video.
 */
public class VideoPublisher {

    private static final MediaType OCTET = MediaType.parse("application/octet-stream");

    /**
     * The Handler bound to the main looper moves callbacks from OkHttp's threads onto the UI
     * thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String customKey;
    private PublishListener listener;

    /**
     * The Context is not kept; only the key is sent with each upload.
     */
    public VideoPublisher(Context context, String customKey) {
        this.customKey = customKey;
    }

    public void setPublishListener(PublishListener listener) {
        this.listener = listener;
    }

    public int publish(PublishParams params) {
        if (TextUtils.isEmpty(params.signature)) {
            return 1;
        }
        // A null path gives the same code 2 as an unreadable file.
        File video = params.videoPath == null ? null : new File(params.videoPath);
        if (video == null || !video.canRead()) {
            return 2;
        }
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("signature", params.signature)
                .addFormDataPart("customKey", customKey)
                .addFormDataPart("video", video.getName(), RequestBody.create(OCTET, video));
        // The cover is optional: with a missing or unreadable cover only the video is sent, and
        // publish still returns 0.
        if (!TextUtils.isEmpty(params.coverPath) && new File(params.coverPath).canRead()) {
            File cover = new File(params.coverPath);
            form.addFormDataPart("cover", cover.getName(), RequestBody.create(OCTET, cover));
        }
        // Wrapping the built form in Counting is what makes progress reports possible.
        Request request = new Request.Builder().url(Domain.Companion.getHOST_URL() + "api/upload_video")
                .post(new Counting(form.build())).build();
        OkHttpClientManager.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure ends with code -1 and the exception's message.
                PublishResult result = new PublishResult();
                result.code = -1;
                result.descMsg = e.getMessage();
                complete(result);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                PublishResult result = new PublishResult();
                try {
                    JSONObject reply = new JSONObject(response.body().string());
                    JSONObject data = reply.optJSONObject("data");
                    // Code 0 needs both an HTTP 2xx status and a "data" object; otherwise it is
                    // the reply's "code", or -1 when that is absent. A 200 reply {"code":5}
                    // without data gives 5.
                    result.code = response.isSuccessful() && data != null ? 0 : reply.optInt("code", -1);
                    result.descMsg = reply.optString("msg");
                    if (data != null) {
                        result.videoId = data.optString("videoId");
                        result.videoUrl = data.optString("videoUrl");
                        result.coverUrl = data.optString("coverUrl");
                    }
                } catch (Exception e) {
                    result.code = -1;
                    result.descMsg = e.getMessage();
                }
                complete(result);
            }
        });
        // 0 only means the request was enqueued; the outcome comes later through
        // onPublishComplete.
        return 0;
    }

    private void complete(PublishResult result) {
        main.post(() -> {
            if (listener != null) {
                listener.onPublishComplete(result);
            }
        });
    }

    /** The upload body, counting the bytes written for the listener. */
    private class Counting extends RequestBody {
        private final RequestBody body;

        Counting(RequestBody body) {
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // The total is the multipart body's length. If it is unknown (-1), the check at
            // delivery skips every progress report.
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long sent;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    // Bytes are counted only after the delegate's write returns, so a write that
                    // throws is not counted.
                    super.write(source, byteCount);
                    sent += byteCount;
                    // The running count is copied because sent keeps growing before the posted
                    // message runs; each report carries the count at its own write.
                    final long now = sent;
                    main.post(() -> {
                        if (listener != null && total > 0) {
                            listener.onPublishProgress(now, total);
                        }
                    });
                }
            });
            body.writeTo(counting);
            // The bytes sit in the buffered wrapper until this flush, so without it part of the
            // body would never reach the sink.
            counting.flush();
        }
    }
}
