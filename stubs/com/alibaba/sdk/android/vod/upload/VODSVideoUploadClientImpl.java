// Stand-in for the Aliyun VOD short-video uploader (com.alibaba.sdk.android.vod.upload), which no
// registry serves. The VOD service, which hands out a storage address for each video, is not
// rebuilt; the stand-in does the upload's work as the storage takes it: the video and then its cover
// image each go as a PUT to the server that the norvozo.server setting names (vod/video/<time>_<name>,
// vod/image/<time>_<name>). Once both are kept it answers onUploadSucceed with a video id, the ETag (the
// body's MD5) that the server answered for the video, and the cover's address on that server; a
// refused upload answers onUploadFailed with the server's status and reason, an unreachable server
// with the network error. The progress callback reports the bytes sent of both files. Callbacks
// come on the upload's own thread, as the SDK's do.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class VODSVideoUploadClientImpl implements VODSVideoUploadClient {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public VODSVideoUploadClientImpl(Context context) {
    }

    @Override
    public void init() {
    }

    @Override
    public void setRegion(String region) {
    }

    @Override
    public void uploadWithVideoAndImg(VodSessionCreateInfo info, VODSVideoUploadCallback callback) {
        if (!isFile(info.getVideoPath()) || !isFile(info.getImagePath())) {
            callback.onUploadFailed("FileNotExist", "video or cover file not found");
            return;
        }
        File video = new File(info.getVideoPath());
        File image = new File(info.getImagePath());
        String server = System.getProperty("norvozo.server", "http://localhost:8077").replaceAll("/+$", "");
        String stamp = System.currentTimeMillis() + "_";
        String imagePath = "/vod/image/" + stamp + image.getName();
        long[] sent = {0, video.length() + image.length()};
        new Thread(() -> {
            try {
                String videoTag = put(server + "/vod/video/" + stamp + video.getName(), video, sent, callback);
                if (videoTag == null || put(server + imagePath, image, sent, callback) == null) return;
                callback.onUploadSucceed(videoTag.replace("\"", "").toLowerCase(Locale.ROOT), server + imagePath);
            } catch (IOException e) {
                callback.onUploadFailed("NetworkError", String.valueOf(e));
            }
        }, "vod-upload").start();
    }

    /**
     * Sends the file as a PUT, adding the bytes as they are written to sent[0] of sent[1]; answers
     * the server's ETag, or null once a refusal has been answered with the server's reason.
     */
    private static String put(String url, File file, long[] sent, VODSVideoUploadCallback callback)
            throws IOException {
        RequestBody content = RequestBody.create(file, MediaType.parse("application/octet-stream"));
        RequestBody counted = new RequestBody() {
            @Override
            public MediaType contentType() {
                return content.contentType();
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        sent[0] += byteCount;
                        callback.onUploadProgress(sent[0], sent[1]);
                    }
                });
                content.writeTo(counting);
                counting.flush();
            }
        };
        try (Response reply = CLIENT.newCall(new Request.Builder().url(url).put(counted).build()).execute()) {
            if (reply.isSuccessful()) return String.valueOf(reply.header("ETag"));
            String reason = reply.body() == null ? "" : reply.body().string();
            callback.onUploadFailed(String.valueOf(reply.code()), reason.isEmpty() ? reply.message() : reason);
            return null;
        }
    }

    @Override
    public void refreshSTSToken(String accessKeyId, String accessKeySecret, String securityToken, String expireTime) {
    }

    private static boolean isFile(String path) {
        return path != null && new File(path).isFile();
    }
}
