// Stand-in for RecordLib's video recording screen (com.dalong.recordlib), which no registry serves.
// The device's own camera app records the video (ACTION_VIDEO_CAPTURE); the result is copied to
// the path given as "video_path" and returned with result code 1000 and "TAKE_VIDEO_PATH", as the
// callers expect. Without a camera app, or if recording is cancelled or fails, the screen closes
// with RESULT_CANCELED.
package com.dalong.recordlib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class RecordVideoActivity extends Activity {
    public static final String VIDEO_PATH = "video_path";
    public static final String TAKE_VIDEO_PATH = "TAKE_VIDEO_PATH";
    public static final int TAKE_VIDEO_CODE = 1000;
    private static final int REQUEST_CAPTURE = 1;

    private String videoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        videoPath = getIntent().getStringExtra(VIDEO_PATH);
        Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        if (savedInstanceState == null) {
            if (videoPath == null || capture.resolveActivity(getPackageManager()) == null) {
                finish();
                return;
            }
            startActivityForResult(capture, REQUEST_CAPTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri video = data == null ? null : data.getData();
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && video != null && copyTo(video, videoPath)) {
            setResult(TAKE_VIDEO_CODE, new Intent().putExtra(TAKE_VIDEO_PATH, videoPath));
        }
        finish();
    }

    private boolean copyTo(Uri video, String path) {
        try (InputStream in = getContentResolver().openInputStream(video);
             OutputStream out = new FileOutputStream(path)) {
            if (in == null) {
                return false;
            }
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
