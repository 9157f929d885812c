/*
 * The first test opens the live list through PageJumpManager, builds it from the started intent
 * and reads its rows. The second test builds the detail page directly, with a session number
 * extra. Each test registers replies only for the action its page sends. The user singleton that
 * the first test sets is cleared in its finally block.
 */
package com.norvozo.module_live.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.ServerStandIn;
import com.norvozo.module_live.R;
import com.tool.common.manager.PageJumpManager;
import com.tool.common.user.UserDataManager;
import com.tool.common.user.entity.UserModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * The live list of a verified user: the app's page jump opens it through the router, it asks the
 * server for the first page (action 7048) and shows each live of the reply as a row. A live's
 * detail (action 7049) shows its session when its channel carries the time in milliseconds.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveListTest {

    @Test
    public void liveListShowsTheLivesOfTheServer() throws Exception {
        UserModel user = new UserModel();
        user.setId("7");
        user.setVerification_status(2);
        UserDataManager.Companion.getIns().setUserInfo(user);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // Only L1 carries appointmentCount (12), which the first row must show in
            // tv_subscribe; L2 differs by status 1 and has no count.
            server.reply(7048, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"pages\":1,\"list\":["
                    + "{\"liveSessionNo\":\"L1\",\"sessionName\":\"Spring hiring\",\"liveStreamingStatus\":\"0\",\"appointmentCount\":12},"
                    + "{\"liveSessionNo\":\"L2\",\"sessionName\":\"Campus talk\",\"liveStreamingStatus\":\"1\"}]}}");
            PageJumpManager.Live.openCreateLiveListPage();
            ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
            ServerStandIn.await(() -> app.peekNextStartedActivity() != null);
            Intent next = app.getNextStartedActivity();
            // The router's jump must name CreateLiveListActivity, and the same intent then builds
            // it.
            assertEquals(CreateLiveListActivity.class.getName(), next.getComponent().getClassName());

            CreateLiveListActivity page = Robolectric.buildActivity(CreateLiveListActivity.class, next).setup().get();
            RecyclerView list = page.findViewById(R.id.rv_list);
            // Two children mean both rows of the reply were bound.
            ServerStandIn.await(() -> list.getChildCount() == 2);
            assertEquals("Spring hiring", text(list, 0, R.id.tv_title));
            assertEquals("12人预约", text(list, 0, R.id.tv_subscribe));
            assertEquals("Campus talk", text(list, 1, R.id.tv_title));
            JSONObject body = server.bodies(7048).get(0).getJSONObject("body");
            // The first list request must ask for page 1.
            assertEquals(1, body.getInt("pageNum"));
            page.finish();
        } finally {
            UserDataManager.Companion.getIns().clearUserInfo();
        }
    }

    @Test
    public void liveDetailShowsASessionWhoseChannelCarriesTheTime() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // currentTimeMillis inside thirdChannelInfo is a plain millisecond number, the case
            // this test covers.
            server.reply(7049, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"sessionName\":\"Spring hiring\","
                    + "\"startTime\":\"2030-01-02 10:00\",\"thirdChannelInfo\":{\"currentTimeMillis\":1767225600000}}}");
            // The detail page reads its session number from the live_Session_No extra.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity.class)
                    .putExtra("live_Session_No", "L1");
            LiveDetailActivity page = Robolectric.buildActivity(LiveDetailActivity.class, intent).setup().get();
            TextView start = page.findViewById(R.id.tv_start_time);
            // Non-empty start time text shows the reply was applied, so the session name can be
            // checked next.
            ServerStandIn.await(() -> start.getText().length() > 0);
            assertEquals("Spring hiring", ((TextView) page.findViewById(R.id.tv_session_name)).getText().toString());
            page.finish();
        }
    }

    /**
     * Reads a row by child index, which equals the adapter position here because both rows fit and
     * nothing has scrolled.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
