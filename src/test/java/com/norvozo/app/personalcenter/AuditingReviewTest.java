/*
 * Runs AuditingReviewActivity under Robolectric against a ServerStandIn. In the first two tests
 * there is no reply for /api/auth_list, so the request fails and a toast appears. Those tests wait
 * for the toast, tap a mark and check that the activity is not finishing. The last test writes a
 * reply file under the server's replies folder before the screen opens, then checks the counts.
 */
package com.norvozo.app.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The audit review screen: when the audit state (/api/auth_list) could not be had, a tap on the
 * skill edit mark or on a rejection mark leaves the screen as it is. An audit state that comes
 * shows each count on its own row and their sum in the title.
 */
@RunWith(RobolectricTestRunner.class)
public class AuditingReviewTest {

    @Test
    public void editMarkTappedAfterTheAuditStateFailedKeepsTheScreen() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            AuditingReviewActivity screen = Robolectric.buildActivity(AuditingReviewActivity.class).setup().get();
            // The toast shows that the failed audit request has finished, so the tap below meets
            // the screen in its failed state.
            ServerStandIn.await(() -> ShadowToast.getLatestToast() != null);
            screen.findViewById(R.id.img_pencil_edit3).performClick();
            assertFalse(screen.isFinishing());
        }
    }

    @Test
    public void rejectionMarkTappedAfterTheAuditStateFailedKeepsTheScreen() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            AuditingReviewActivity screen = Robolectric.buildActivity(AuditingReviewActivity.class).setup().get();
            ServerStandIn.await(() -> ShadowToast.getLatestToast() != null);
            screen.findViewById(R.id.img_no_pass_prompt1).performClick();
            assertFalse(screen.isFinishing());
        }
    }

    @Test
    public void eachCountShowsOnItsOwnRow() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // The file's path follows the request path under server.replies, and its parent
            // folders must exist before the write.
            File file = new File(server.replies, "api/auth_list.json");
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), ("{\"Code\":\"1\",\"Msg\":\"ok\",\"Data\":{\"skillCount\":1,\"liveCount\":2,"
                    + "\"openclassCount\":3,\"articleCount\":4,\"userAuth\":\"1\",\"realNameAuth\":\"1\",\"authList\":[]}}")
                    .getBytes(StandardCharsets.UTF_8));
            AuditingReviewActivity screen = Robolectric.buildActivity(AuditingReviewActivity.class).setup().get();
            TextView live = screen.findViewById(R.id.tv_live_count);
            // The counts are filled in only after the reply arrives, so the test waits until the
            // live count has text.
            ServerStandIn.await(() -> live.getText().length() > 0);
            assertEquals("(2)", live.getText().toString());
            assertEquals("(3)", ((TextView) screen.findViewById(R.id.tv_open_class_count)).getText().toString());
            // Each count shows in brackets, so liveCount 2 reads (2), and the title carries their
            // sum, 1 + 2 + 3 + 4 = 10.
            assertEquals("Online content (10)", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        }
    }
}
