/*
 * Each test opens FaceActivity under Robolectric, with or without the camera grant, sets the
 * static SdkTools.mListener to one that writes every outcome into results, then presses back or
 * pauses the screen and compares the list. The listener goes in only after setup, so outcomes from
 * the later steps are the only ones recorded.
 */
package com.veltefen.face.sample;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.KeyEvent;

import com.veltefen.face.callback.OnGetFaceResultListener;
import com.veltefen.face.util.SdkTools;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The liveness screen reports one outcome to its caller, and none while the camera permission is asked. */
@RunWith(RobolectricTestRunner.class)
public class FaceActivityTest {
    /**
     * One entry per callback, in call order: "success", "cancel", or "failed " plus the message;
     * JUnit makes a new instance for each test, so each test starts with an empty list.
     */
    private final List<String> results = new ArrayList<>();

    private ActivityController<FaceActivity> open(boolean cameraGranted) {
        if (cameraGranted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        // setup() runs create, start and resume before the listener is set, so anything reported
        // while the screen opens is not recorded.
        ActivityController<FaceActivity> screen = Robolectric.buildActivity(FaceActivity.class).setup();
        SdkTools.mListener = new OnGetFaceResultListener() {
            public void onSuccess(byte[] message) { results.add("success"); }
            public void onFailed(String code, String message) { results.add("failed " + message); }
            public void onCancel() { results.add("cancel"); }
        };
        return screen;
    }

    @Test
    public void backReportsOnlyTheCancel() {
        ActivityController<FaceActivity> screen = open(true);
        screen.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The pause after the back key must report nothing more, or the list would hold a second
        // entry beside "cancel".
        screen.pause();
        assertEquals(List.of("cancel"), results);
    }

    @Test
    public void permissionDialogReportsNothing() {
        // Without the grant the screen pauses while the permission is asked and must report
        // nothing.
        open(false).pause();
        assertEquals(List.of(), results);
    }

    @Test
    public void pauseWithoutListenerDoesNotCrash() {
        ActivityController<FaceActivity> screen = open(true);
        // The pause then runs with no listener at all; the test passes if it throws nothing.
        SdkTools.mListener = null;
        screen.pause();
    }
}
