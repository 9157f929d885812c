// Stand-in for RecordLib's video thumbnail helper (com.dalong.recordlib), which no registry serves:
// takes a frame of the video, scales it down to maxWidth if wider, and saves it as a JPEG in dir.
package com.dalong.recordlib;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class VideoThumbnails {
    /** The saved thumbnail's path, or null if no frame could be read or saved. */
    public static String getVideoThumbnail(String videoPath, int maxWidth, String dir) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap frame;
        try {
            retriever.setDataSource(videoPath);
            frame = retriever.getFrameAtTime();
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
                // nothing left to free
            }
        }
        if (frame == null) {
            return null;
        }
        if (maxWidth > 0 && frame.getWidth() > maxWidth) {
            frame = Bitmap.createScaledBitmap(frame, maxWidth,
                    Math.max(1, frame.getHeight() * maxWidth / frame.getWidth()), true);
        }
        File out = new File(dir, "video_thumb_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
