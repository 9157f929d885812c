/*
 * Lets the user pick a local video in the hosted ImageGridFragment and returns its path under
 * "path" and its duration under "dur" to the caller. Files over 10 MB are first compressed into
 * the public Downloads folder with VideoCompressor while a progress dialog is shown. The
 * compressed copy is returned only if it ends up at 10 MB or less; otherwise the screen stays open
 * with a toast. getDurationLong supplies the compressed file's duration from its metadata.
 */
package com.easemob.chatuidemo.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.easemob.chatuidemo.domain.VideoEntity;
import com.iceteck.silicompressorr.VideoCompressor;
import com.norvozo.app.R;
import com.norvozo.app.utils.LogUtils;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.FileUtils;

import java.io.File;

/**
 * 选择本地视频的Activity，返回所选视频的路径和时长
 */
public class ImageGridActivity extends com.norvozo.app.activitys.BaseActivity {

    /**
     * Also used as the fragment tag, so onCreate can find a fragment the system has restored.
     */
    private static final String TAG = "ImageGridActivity";
    private ImageGridFragment fragment;
    private long startTime;
    private long endTime;
   protected ProgressDialog progressDialog;
    int compressFlag = 0;

    /**
     * Starts the picker for a result; the chosen video comes back to the caller's onActivityResult
     * under this request code.
     */
    public static void getInstance(AppCompatActivity appCompatActivity, int request) {
        Intent intent = new Intent(appCompatActivity, ImageGridActivity.class);
        appCompatActivity.startActivityForResult(intent, request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.log(TAG, "onActivityResult", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtils.log(TAG, "onCreate", "");
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_fragement);
        // After recreation the fragment manager already holds the fragment under TAG. A new one is
        // added only when this lookup returns null, which avoids two stacked grids.
        fragment = (ImageGridFragment) getSupportFragmentManager().findFragmentByTag(TAG);
        // 添加显示第一个fragment
        if (fragment == null) {
            fragment = new ImageGridFragment();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.fragment_vg, fragment, TAG);
            ft.commit();
        }



        getLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitleText(getString(R.string.send_video));
        setRightText(getString(R.string.ok));
        getRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 返回选择的video
                VideoEntity checkedObject = fragment.getCheckedObject();
                // With nothing chosen, the confirm button does nothing.
                if (null != checkedObject) {
                    double videoSizeM = FileUtils.getFileSizeMB(checkedObject.filePath);
                    // For example, a 12.5 MB file goes to compression, while an 8 MB file is
                    // returned at once.
                    if (videoSizeM > 10) {
                        compressVideo(checkedObject.filePath);
                    } else {
                        // The extras are put on the intent that launched this screen, and that
                        // same intent is handed back as the result.
                        Intent intent = getIntent().putExtra("path", checkedObject.filePath).putExtra("dur", checkedObject.duration);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }

            }
        });
    }

    /**
     * Resolved once, when the activity object is built; every compressed file is written to this
     * folder.
     */
    private String outputDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

    private void compressVideo(String path) {
        // A unique id gives each compressed file its own name, so it does not overwrite an earlier
        // one.
        final String vid = "bang_" + AppUtils.getUniqueId();
        String destPath = outputDir + File.separator + vid + ".mp4";
        VideoCompressor.compress("1", path, destPath, new VideoCompressor.CompressListener() {
            @Override
            public void onStart() {
                startTime = System.currentTimeMillis();
                AppUtils.printTime(startTime,getString(R.string.Starting_time));
                showProgressDialog();
                Toast.makeText(ImageGridActivity.this, getString(R.string.the_compression_time_is_a_little_long), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess() {
                compressFlag = 2;
                endTime = System.currentTimeMillis();
                AppUtils.printTime(endTime,getString(R.string.finished_time_mark));
                dismissProgressDialog();
                File file = new File(destPath);
                // The limit is 10 * 1024 * 1024 = 10,485,760 bytes. A file still above that is not
                // returned, and the user can pick again.
                if (FileUtils.getFileSize(file) > 10 * 1024 * 1024) {
                    ToastUtils.show(ImageGridActivity.this, getString(R.string.video_size));
                } else {
                    // The compressed file's duration is read from its metadata in milliseconds and
                    // narrowed to int.
                    Intent intent = getIntent().putExtra("path", destPath).putExtra("dur", (int) getDurationLong(destPath));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }

            @Override
            public void onFail() {
                // On failure only the dialog is closed; no result is set and the picker stays
                // open.
                endTime = System.currentTimeMillis();
                AppUtils.printTime(endTime,getString(R.string.Failure_time));
                dismissProgressDialog();
            }

            @Override
            public void onProgress(float percent) {

            }
        });
    }
    /**
     * Returns the duration in milliseconds from the file's metadata, or 0 when the file cannot be
     * opened or has no duration entry. Errors are swallowed, and the retriever is released in
     * every case.
     */
    public long getDurationLong(String filePath) {
        long duration = 0;
        String time = null;
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        try {
            retr.setDataSource(filePath);
            time = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception ex) {
        } finally {
            try {
                retr.release();
            } catch (Exception e) {
            }
        }
        if (!TextUtils.isEmpty(time)) {
            duration = Long.parseLong(time);
        }
        return duration;
    }
    /**
     * Reuses one dialog, keeps it from closing on an outside touch, and shows it only if it is not
     * already visible.
     */
    private void showProgressDialog() {
        if (null == progressDialog) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * May be called when no dialog exists or when it is already hidden.
     */
    private void dismissProgressDialog() {
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
