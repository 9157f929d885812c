/*
 * Drives the group owner's path from the group space through the owner's settings to the function
 * settings screen, then taps its rows and phone boxes and checks what reaches the server. open()
 * writes the canned replies into the ServerStandIn reply folder before any activity starts, so
 * each screen's requests find them, and then walks the three activities in order. sent() rereads
 * every recorded group_function_state request, so its size counts the switches sent so far.
 * state() reads the first row's state word, and the login that open() sets is cleared after each
 * test.
 */
package com.norvozo.app.groupSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.activitys.CommunitySpaceActivity;
import com.tool.common.login.entity.LoginInfo;
import com.tool.common.login.manager.LoginDataManager;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The group owner's settings open 功能设置 with the group's functions; a tap on a row that shows
 * 是 sends that function with enabled 0 and the row shows 否; a second tap sends 1 and shows 是.
 * The service phone's boxes say what each switches and send it; with no phone they don't show.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupFunctionSwitchTest {

    @Test
    public void tapSwitchesTheFunction() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            FunctionsettingActivity functions = open(server, "");
            RecyclerView list = functions.findViewById(R.id.recyclerview);
            String yes = functions.getString(R.string.str_yes);
            String no = functions.getString(R.string.str_no);
            // Row 0 is Feed, which the list reply gives enabled 1, so it starts on 是.
            assertEquals(yes, state(list));

            list.getChildAt(0).performClick();
            // The request and the redraw may land in either order, so the wait covers both: one
            // switch sent and the row now on 否.
            ServerStandIn.await(() -> sent(server).size() == 1 && no.equals(state(list)));
            // Only enabled flips, from 1 to 0; function and open keep Feed's values from the list
            // reply.
            assertEquals("[{\"enabled\":\"0\",\"function\":\"1\",\"open\":\"1\"}]", sent(server).get(0).toString());
            list.getChildAt(0).performClick();
            // A count of 2 shows that the second tap sent a request of its own, which flips the
            // row back to 是.
            ServerStandIn.await(() -> sent(server).size() == 2 && yes.equals(state(list)));
            assertEquals("1", sent(server).get(1).getJSONObject(0).getString("enabled"));
        }
    }

    /** The service phone's boxes say which is 圈内可见 and which 全网可见; each tap sends the phone's function. */
    @Test
    public void phoneBoxesSwitchThePhone() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            FunctionsettingActivity functions = open(server,
                    ",\"servicePhone\":{\"function\":\"9\",\"name\":\"13800000000\",\"enabled\":\"1\",\"open\":\"0\"}");
            CheckBox group = functions.findViewById(R.id.show_group_phone);
            CheckBox all = functions.findViewById(R.id.show_all_phone);
            assertEquals("13800000000", ((TextView) functions.findViewById(R.id.item_phone)).getText().toString());
            assertEquals(functions.getString(R.string.function_phone_group_visible), group.getText().toString());
            assertEquals(functions.getString(R.string.function_phone_all_visible), all.getText().toString());
            // isShown needs the box and every parent to be visible, so this also checks the layout
            // that holds the boxes.
            assertTrue(group.isShown() && all.isShown());

            all.performClick();
            ServerStandIn.await(() -> sent(server).size() == 1);
            // The 全网可见 box sends enabled 1 with open 1, which raises open from the 0 in the list
            // reply.
            assertEquals("[{\"enabled\":\"1\",\"function\":\"9\",\"open\":\"1\"}]", sent(server).get(0).toString());
            group.performClick();
            ServerStandIn.await(() -> sent(server).size() == 2);
            // The 圈内可见 box then sends open 0 and enabled 0 for the same function 9.
            assertEquals("[{\"enabled\":\"0\",\"function\":\"9\",\"open\":\"0\"}]", sent(server).get(1).toString());
        }
    }

    /** A group with no service phone shows neither the number nor its boxes. */
    @Test
    public void noPhoneNoBoxes() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // An empty phone fragment leaves servicePhone out of the list reply altogether.
            FunctionsettingActivity functions = open(server, "");
            assertFalse(functions.findViewById(R.id.item_phone).isShown());
            assertFalse(functions.findViewById(R.id.show_group_phone).isShown());
            assertFalse(functions.findViewById(R.id.show_all_phone).isShown());
        }
    }

    /** The group space -> the owner's settings -> 功能设置, its list of two functions (and phone) shown. */
    private static FunctionsettingActivity open(ServerStandIn server, String phone) throws Exception {
        LoginInfo login = new LoginInfo();
        login.setToken("token-1");
        // The token is set before any screen starts, and logOut() clears it after each test.
        LoginDataManager.Companion.getIns().setLoginInfo(login);
        // The space's name, Piano club, comes from this reply, and the wait below uses that name
        // to know the reply has been shown.
        reply(server, "group_space_detail", "{\"Code\":\"1\",\"Msg\":\"ok\",\"data\":{\"groupId\":\"G1024\",\"groupname\":\"Piano club\","
                + "\"memberRole\":\"1\",\"personcount\":\"2\",\"blockMessage\":\"0\",\"joinAudit\":\"0\",\"pushState\":\"0\",\"functions\":[]}}");
        reply(server, "group_function_list", "{\"Code\":\"1\",\"Msg\":\"ok\",\"data\":{\"normal\":["
                + "{\"function\":\"1\",\"name\":\"Feed\",\"enabled\":\"1\",\"open\":\"1\"},"
                + "{\"function\":\"2\",\"name\":\"Events\",\"enabled\":\"0\",\"open\":\"0\"}]" + phone + "}}");
        // Each switch gets a reply with Code 1, so every tap in these tests meets a successful
        // answer.
        reply(server, "group_function_state", "{\"Code\":\"1\",\"Msg\":\"ok\"}");
        CommunitySpaceActivity space = Robolectric.buildActivity(CommunitySpaceActivity.class,
                new Intent().putExtra("groupId", "G1024")).setup().visible().get();
        TextView name = space.findViewById(R.id.tv_group_name1);
        // The right icon is tapped only after the detail reply has been shown.
        ServerStandIn.await(() -> "Piano club".contentEquals(name.getText()));
        space.findViewById(R.id.iv_right).performClick();
        GroupOwnerSettingActivity settings = Robolectric.buildActivity(GroupOwnerSettingActivity.class,
                shadowOf(space).getNextStartedActivity()).setup().visible().get();
        settings.findViewById(R.id.rl_function_setting).performClick();
        FunctionsettingActivity functions = Robolectric.buildActivity(FunctionsettingActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().visible().get();
        RecyclerView list = functions.findViewById(R.id.recyclerview);
        // Two rows, Feed and Events, mean the function list reply has been bound.
        ServerStandIn.await(() -> list.getChildCount() == 2);
        return functions;
    }

    @After
    public void logOut() {
        LoginDataManager.Companion.getIns().clearLoginInfo();
    }

    /** The first row's state word. */
    private static String state(RecyclerView list) {
        // Reads the child at position 0, so the first row must be attached to the list.
        return ((TextView) list.getChildAt(0).findViewById(R.id.older_row_extra)).getText().toString();
    }

    private static void reply(ServerStandIn server, String call, String json) throws Exception {
        // Canned replies sit at api/<call>.json under server.replies; for example,
        // group_function_state becomes api/group_function_state.json.
        File file = new File(server.replies, "api/" + call + ".json");
        // Creates the api folder on first use; Files.write then replaces any earlier reply for the
        // same call.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** The functions that each /api/group_function_state so far sent. */
    private static List<JSONArray> sent(ServerStandIn server) {
        try {
            List<JSONArray> sent = new ArrayList<>();
            for (JSONObject request : server.requests()) {
                // Requests to other paths, such as the detail and list calls, are skipped.
                if (!"/api/group_function_state".equals(request.optString("path"))) continue;
                for (String pair : request.getString("body").split("&")) {
                    // The body is form encoded. Pairs are split on &, and substring(10) drops the
                    // ten characters of functions= before the value is URL-decoded and parsed, so
                    // functions=%5B...%5D yields the JSONArray.
                    if (pair.startsWith("functions=")) sent.add(new JSONArray(URLDecoder.decode(pair.substring(10), "UTF-8")));
                }
            }
            return sent;
        } catch (Exception e) {
            // Checked exceptions become unchecked, so sent() can be called inside await lambdas
            // and assertions.
            throw new IllegalStateException(e);
        }
    }
}
