/*
 * Opens PublishVideoActivity under Robolectric, taps a row to bring up a dialog fragment,
 * recreates the activity and checks that no fragment is left under the dialog's tag. After
 * recreation, the range row's list dialog is opened and its first item picked, which must show
 * 所有人可见. pickFirst clicks position 0 in the latest AlertDialog's list. The company case sets a
 * company user first, and that user is cleared after each test.
 */
package com.norvozo.app.multiphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.tool.common.user.entity.UserModel;
import com.tool.common.user.UserDataManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The video publish screen, recreated (as after a rotation) while its range dialog or a company's
 * jobs dialog shows, comes back without the dialog, and its row opens a dialog whose choice shows.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishVideoRecreateTest {

    @After
    public void logOut() {
        UserDataManager.Companion.getIns().clearUserInfo();
    }

    @Test
    public void recreatedScreenClosesItsRangeDialog() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            ActivityController<PublishVideoActivity> controller = open(R.id.rl_video_range);
            recreateWithout(controller, "range");
        }
    }

    @Test
    public void recreatedScreenClosesItsCompanyJobsDialog() throws Exception {
        UserModel user = new UserModel();
        // A company user is set because this dialog is the company jobs dialog, and @After clears
        // the user again.
        user.setUser_type("company");
        UserDataManager.Companion.getIns().setUserInfo(user);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            ActivityController<PublishVideoActivity> controller = open(R.id.rl_video_linked);
            // After the first choice in the linked row's list, a fragment tagged selcompany must
            // be present for recreateWithout to check.
            pickFirst();
            recreateWithout(controller, "selcompany");
        }
    }

    private static ActivityController<PublishVideoActivity> open(int row) {
        ActivityController<PublishVideoActivity> controller =
                Robolectric.buildActivity(PublishVideoActivity.class).setup();
        controller.get().findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static void recreateWithout(ActivityController<PublishVideoActivity> controller, String tag) {
        // The dialog must exist under its tag before recreation, or the null check after it would
        // prove nothing.
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag(tag));
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag(tag));
        // The range row must still work on the new activity instance, and its first choice sets
        // the range text shown.
        controller.get().findViewById(R.id.rl_video_range).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pickFirst();
        assertEquals("所有人可见", ((TextView) controller.get().findViewById(R.id.tv_pub_sel_range)).getText().toString());
    }

    private static void pickFirst() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
