/*
 * Wraps another request body and reports upload progress. Length and media type are delegated to
 * the wrapped body, and writeTo routes the bytes through a counting sink that calls the listener
 * after each chunk it passes on.
 */
package com.tool.common.net;

import androidx.annotation.Nullable;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class ProgressRequestBody extends RequestBody {
    private RequestBody body;
    private ProgressListener listener;

    public ProgressRequestBody(RequestBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;

    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        BufferedSink bufferedSink = Okio.buffer(new ForwardingSink(sink) {
            // The counters belong to one writeTo call, so a body that is written again starts
            // counting from zero.
            private long totalWritten = 0;
            private long totalLength = 0;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The length is fetched on the first write, and an unknown length of -1 never
                // triggers a callback. Two writes of 400 and 600 bytes to a 1000-byte body report
                // 400/1000 and then 1000/1000.
                if (totalLength == 0) {
                    totalLength = contentLength();
                }
                totalWritten += byteCount;
                if (totalLength > 0) {
                    listener.onProgress(totalWritten, totalLength);
                }

            }
        });
        body.writeTo(bufferedSink);
        // The flush pushes out bytes still held in the wrapper's buffer; without it they would
        // never reach the sink or be counted.
        bufferedSink.flush();

    }

    public interface ProgressListener {
        void onProgress(long writtenBytes, long totalBytes);
    }
}
