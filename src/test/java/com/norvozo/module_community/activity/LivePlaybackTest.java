/*
 * Builds a login whose role lists a single community tab with code TC006. ServerStandIn answers
 * actions 7053, 7069, 7061, 7068 and 8000. The test follows MainActivity's community tab to the
 * playback entry and into LivePlaybackListActivity. It waits for four laid-out rows: two groups, A
 * and B, each fed the same two-item 7061 reply. It then taps the second row, waits for a given
 * toast text, and checks that 7068 carried that row's session number. rows, titles and shown walk
 * the view tree and keep only shown views with a size.
 */
package com.norvozo.module_community.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.hall.MainActivity;
import com.tool.common.entity.FirstLevelTabBean;
import com.tool.common.entity.RoleBean;
import com.tool.common.login.entity.LoginInfo;
import com.tool.common.login.manager.LoginDataManager;
import com.tool.common.user.UserDataManager;
import com.tool.common.user.entity.UserModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * The community's live tab opens the playback list (精彩回放), which asks for its groups (action
 * 7069) and shows one tab each, whose page asks for its group's playbacks (7061) and shows them as
 * rows; a tapped row asks for its session (7068) and goes on to the live service.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePlaybackTest {

    @Test
    public void liveTabOpensThePlaybackListWhoseRowsPlay() throws Exception {
        FirstLevelTabBean live = new FirstLevelTabBean();
        live.setTabCode("TC006");
        live.setTabName("直播");
        RoleBean role = new RoleBean();
        role.setCommunity_role_tab(true);
        // The role's tab list holds only the live tab, and the role is stored before MainActivity
        // is built.
        role.setCommunity_tab_list(List.of(live));
        LoginInfo login = new LoginInfo();
        login.setToken("token-1");
        login.setRole(role);
        LoginDataManager.Companion.getIns().setLoginInfo(login);
        UserModel user = new UserModel();
        user.setId("7");
        user.setUser_type("personal");
        UserDataManager.Companion.getIns().setUserInfo(user);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            server.reply(7053, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":[]}}");
            // Two groups whose value fields, A and B, are what each tab page sends as group in its
            // 7061 request.
            server.reply(7069, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":["
                    + "{\"label\":\"全部\",\"value\":\"A\"},{\"label\":\"宣讲\",\"value\":\"B\"}]}}");
            // The same reply answers every 7061 request, so each group's page shows the same two
            // sessions. Because pages is 1, no further page is asked for.
            server.reply(7061, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"pages\":1,\"list\":["
                    + "{\"liveSessionNo\":\"L1\",\"sessionName\":\"Spring hiring\",\"channelCode\":\"C1\",\"polyReplayId\":\"V1\"},"
                    + "{\"liveSessionNo\":\"L2\",\"sessionName\":\"Campus talk\",\"channelCode\":\"C2\",\"polyReplayId\":\"V2\"}]}}");
            // The session request gets an empty data object.
            server.reply(7068, "{\"code\":200,\"msg\":\"ok\",\"data\":{}}");
            server.reply(8000, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"live_polyv_info\":"
                    + "{\"app_id\":\"a\",\"app_secret\":\"s\",\"app_user_id\":\"u\"}}}");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.item_community).performClick();
            View root = main.getWindow().getDecorView();
            // The playback entry is awaited until it is shown and has a width, which the shown
            // helper requires.
            ServerStandIn.await(() -> shown(root, R.id.cl_play_back) != null);
            // Tapping the entry starts the playback list from the application, which is why the
            // application's shadow is read next.
            shown(root, R.id.cl_play_back).performClick();

            ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
            ServerStandIn.await(() -> app.peekNextStartedActivity() != null);
            Intent next = app.getNextStartedActivity();
            LivePlaybackListActivity page = Robolectric.buildActivity(LivePlaybackListActivity.class, next).setup().get();
            View list = page.getWindow().getDecorView();
            // Each poll walks the tree into a new list, so counts from earlier polls do not add
            // up.
            ServerStandIn.await(() -> rows(list, new ArrayList<>()).size() == 4);

            // Rows come in depth-first order: the first group's two rows, then the second group's.
            assertEquals(List.of("Spring hiring", "Campus talk", "Spring hiring", "Campus talk"), titles(list));
            Set<String> groups = new HashSet<>();
            // Collects the group field of every 7061 body into a set, so repeated requests for a
            // group count once.
            for (JSONObject body : server.bodies(7061)) groups.add(body.getJSONObject("body").getString("group"));
            assertEquals(Set.of("A", "B"), groups);
            // Index 1 is Campus talk on the first page, whose liveSessionNo is L2.
            rows(list, new ArrayList<>()).get(1).performClick();
            // The 7068 body is read only after this toast appears, which gives the click's
            // requests time to be recorded.
            ServerStandIn.await(() -> "直播服务不可用".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("L2", server.bodies(7068).get(0).getJSONObject("body").getString("liveSessionNo"));
            page.finish();
            main.finish();
        } finally {
            LoginDataManager.Companion.getIns().clearLoginInfo();
            UserDataManager.Companion.getIns().clearUserInfo();
        }
    }

    /** The shown rows of the lists, each with a size. */
    private static List<View> rows(View view, List<View> out) {
        // Views that are hidden or have zero width or height end the walk for their whole subtree.
        // Returning out lets the caller use the result directly.
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) return out;
        // A row is any direct child of a RecyclerView. Its own children are not walked, so a list
        // nested inside a row adds no rows.
        if (view.getParent() instanceof RecyclerView) out.add(view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) rows(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private static List<String> titles(View view) {
        List<String> out = new ArrayList<>();
        // Assumes every row has a tv_title TextView. A row without one throws
        // NullPointerException.
        for (View row : rows(view, new ArrayList<>())) out.add(((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        return out;
    }

    private static View shown(View view, int id) {
        if (!view.isShown()) return null;
        // Requires a width, so a view that is present but not yet laid out is skipped and the
        // search goes on.
        if (view.getId() == id && view.getWidth() > 0) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
