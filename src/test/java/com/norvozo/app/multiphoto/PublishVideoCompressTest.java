package com.norvozo.app.multiphoto;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The feed's publish screen (as the topic page's 发布 opens it) with a picked video above 200 MB,
 * whose compression fails: the progress goes and the media button opens its sheet again.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishVideoCompressTest {

    @Test
    public void failedCompressionLetsTheUserGoOn() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            PublishActivity publish = Robolectric.buildActivity(PublishActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class)).setup().visible().get();
            // the picker opens only a while after start (its guard against double taps)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            File video = new File(publish.getCacheDir(), "holiday.mp4");
            try (RandomAccessFile out = new RandomAccessFile(video, "rw")) {
                out.setLength(201L * 1024 * 1024);
            }
            // the compressed copy has nowhere to go: the downloads folder is gone
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).delete();

            publish.findViewById(R.id.iv_photo).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            sheet.findViewById(R.id.person_hiding).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ArrayList<LocalMedia> picked = new ArrayList<>(Arrays.asList(LocalMedia.generateLocalMedia(video.getPath(), "video/mp4")));
            shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivity(), Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
            View progress = publish.findViewById(R.id.tv_red_progress_text1);
            ServerStandIn.await(() -> progress.getVisibility() == View.GONE);

            publish.findViewById(R.id.iv_photo).performClick();
            Dialog again = ShadowDialog.getLatestDialog();
            assertNotSame(sheet, again);
            assertTrue(again.isShowing());
        }
    }
}
