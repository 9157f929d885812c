/*
 * Saves a user with IsSkiiAuth "1" before opening the live form, and logs out in finally. The
 * first test inserts 3000 characters at the cursor in one edit and expects the first 1000 to
 * remain. The second opens the form with type 1 and a LiveDetailsBean for room R7, taps
 * creation_live, and checks that the edit_live request body holds RoomId=R7.
 */
package com.norvozo.app.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.beans.LiveDetailsBean;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.user.UserDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The older live form's description takes at most 1000 characters: a long text pasted into it
 * is cut back to 1000, keeping its start. A live opened for editing from its details is saved
 * to its own room.
 */
@RunWith(RobolectricTestRunner.class)
public class NewLiveDescriptionTest {

    @Test
    public void aLongPastedDescriptionIsCutTo1000Characters() throws Exception {
        UserInfoBean user = new UserInfoBean();
        user.IsSkiiAuth = "1";
        UserDataManager.Companion.getInstance().saveUserInfo(user);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewLiveActivity.class);
            NewLiveActivity live = Robolectric.buildActivity(NewLiveActivity.class, intent).setup().visible().get();
            EditText description = live.findViewById(R.id.ed_live_cotent);
            StringBuilder text = new StringBuilder();
            // The letters cycle from a to z; a cut that kept the last 1000 characters would start
            // at index 2000, which is 'y' since 2000 % 26 = 24, so the check tells a start-keeping
            // cut from an end-keeping one.
            for (int i = 0; i < 3000; i++) {
                text.append((char) ('a' + i % 26));
            }

            // All 3000 characters go in through a single insert, as a paste would put them, not
            // one keystroke at a time.
            description.getText().insert(description.getSelectionEnd(), text);
            assertEquals(text.substring(0, 1000), description.getText().toString());
        } finally {
            UserDataManager.Companion.getInstance().logout();
        }
    }

    @Test
    public void anEditedLiveIsSavedToItsRoom() throws Exception {
        UserInfoBean user = new UserInfoBean();
        user.IsSkiiAuth = "1";
        user.UserId = "3";
        UserDataManager.Companion.getInstance().saveUserInfo(user);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            LiveDetailsBean details = new LiveDetailsBean();
            details.setChatroomId("R7");
            details.setChanelName("Piano");
            details.setDescrible("Scales");
            details.setPrice("0");
            details.setBackimage("http://host/c.jpg");
            details.setBroadcastTime("2099-01-01 10:00");
            // Type 1 together with the details bean opens the form for editing, and bean is passed
            // as an empty string.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewLiveActivity.class)
                    .putExtra("type", 1).putExtra("bean", "").putExtra("liveDetailsBean", details);
            NewLiveActivity live = Robolectric.buildActivity(NewLiveActivity.class, intent).setup().visible().get();
            live.findViewById(R.id.creation_live).performClick();
            // body returns an empty string until an edit_live request arrives, so this waits for
            // the first one.
            ServerStandIn.await(() -> body(server).length() > 0);
            // The body doubles as the assert message, so a failure shows what was sent.
            assertTrue(body(server), body(server).contains("RoomId=R7"));
        } finally {
            UserDataManager.Companion.getInstance().logout();
        }
    }

    /**
     * Returns the body of the first edit_live request, or an empty string if there is none yet;
     * checked exceptions are rethrown unchecked so that body can be used inside the lambda.
     */
    private static String body(ServerStandIn server) {
        try {
            return server.requests().stream().filter(r -> "/api/edit_live".equals(r.optString("path")))
                    .map(r -> r.optString("body")).findFirst().orElse("");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
