// Stand-in for SiliCompressor's video compressor (com.iceteck.silicompressorr), which no registry
// serves. Re-encoding video needs the device's codecs, which are not rebuilt here: the video is
// copied unchanged to the output path, on a worker thread, with onStart at once and progress,
// success or failure on the main thread, so the caller goes on with a playable file. The quality
// argument has no effect on a copy. cancel() stops the running copy, removes its partial output
// and reports nothing more.
package com.iceteck.silicompressorr;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoCompressor {
    private static Thread current;

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    public static void compress(String quality, final String srcPath, final String destPath,
                                final CompressListener listener) {
        cancel();
        listener.onStart();
        final Handler main = new Handler(Looper.getMainLooper());
        Thread worker = new Thread(() -> {
            boolean copied = copy(srcPath, destPath, main, listener);
            if (!Thread.currentThread().isInterrupted()) {
                main.post(copied ? listener::onSuccess : listener::onFail);
            }
        }, "VideoCompressor");
        current = worker;
        worker.start();
    }

    public static void cancel() {
        Thread running = current;
        current = null;
        if (running != null) {
            running.interrupt();
        }
    }

    private static boolean copy(String srcPath, String destPath, Handler main, CompressListener listener) {
        if (srcPath == null || destPath == null) {
            return false;
        }
        File src = new File(srcPath);
        File dest = new File(destPath);
        long total = src.length();
        long done = 0;
        int lastPercent = -1;
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                if (Thread.currentThread().isInterrupted()) {
                    break;
                }
                out.write(buffer, 0, n);
                done += n;
                final int percent = total > 0 ? (int) (done * 100 / total) : 100;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    main.post(() -> listener.onProgress(percent));
                }
            }
        } catch (IOException e) {
            dest.delete();
            return false;
        }
        if (Thread.currentThread().isInterrupted()) {
            dest.delete();
            return false;
        }
        return true;
    }
}
