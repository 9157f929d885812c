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
import android.view.KeyEvent;
import android.view.View;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The feed's publish screen (as the topic page's 发布 opens it) with a picked video above 200 MB:
 * once its compression fails, or once the compression that leaving the screen stopped has run again,
 * or once it has run on past a volume key, the progress goes and the media button opens its sheet
 * again.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishVideoCompressTest {

    @Test
    public void failedCompressionLetsTheUserGoOn() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            ActivityController<PublishActivity> controller = open();
            // the compressed copy has nowhere to go: the downloads folder is gone
            downloads().delete();
            Dialog sheet = pickBigVideo(controller.get());
            mediaSheetOpensAgain(controller.get(), sheet);
        }
    }

    @Test
    public void compressionStoppedByLeavingRunsAgainOnReturn() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            ActivityController<PublishActivity> controller = open();
            Dialog sheet = pickBigVideo(controller.get());
            controller.pause().stop();
            // the stopped copy is dropped; the one on return fails for want of the folder
            ServerStandIn.await(() -> downloads().delete());
            controller.start().resume();
            mediaSheetOpensAgain(controller.get(), sheet);
        }
    }

    @Test
    public void volumeKeyLeavesCompressionRunning() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            ActivityController<PublishActivity> controller = open();
            Dialog sheet = pickBigVideo(controller.get());
            controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
            mediaSheetOpensAgain(controller.get(), sheet);
        }
    }

    /**
     * The picker opens only a while after its last opening (its guard against double taps), a
     * time that outlives a test, on that test's clock.
     */
    @After
    public void resetPickerClock() throws Exception {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    private static File downloads() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    private ActivityController<PublishActivity> open() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<PublishActivity> controller = Robolectric.buildActivity(PublishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class)).setup().visible();
        resetPickerClock();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return controller;
    }

    /** Picks a 201 MB video through the media button's 视频 row; compression starts. */
    private static Dialog pickBigVideo(PublishActivity publish) throws Exception {
        File video = new File(publish.getCacheDir(), "holiday.mp4");
        try (RandomAccessFile out = new RandomAccessFile(video, "rw")) {
            out.setLength(201L * 1024 * 1024);
        }
        publish.findViewById(R.id.iv_photo).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.person_hiding).performClick();
        ArrayList<LocalMedia> picked = new ArrayList<>(Arrays.asList(LocalMedia.generateLocalMedia(video.getPath(), "video/mp4")));
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivity(), Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        assertTrue(publish.findViewById(R.id.tv_red_progress_text1).isShown());
        return sheet;
    }

    private static void mediaSheetOpensAgain(PublishActivity publish, Dialog sheet) throws Exception {
        View progress = publish.findViewById(R.id.tv_red_progress_text1);
        ServerStandIn.await(() -> progress.getVisibility() == View.GONE);
        publish.findViewById(R.id.iv_photo).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(sheet, again);
        assertTrue(again.isShowing());
    }
}
