/*
 * Opens the member list from the group owner's settings and checks that each member appears after
 * the header of the section for their role. The member list reply gives three members with roles
 * 3, 1 and 2, one for each role, so the expandable list shows three headers and three rows, six
 * children in all. firstText() reads the first non-empty text of each child, and the assertion
 * compares these texts in list order.
 */
package com.norvozo.app.groupSettings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.activitys.CommunitySpaceActivity;
import com.tool.common.login.entity.LoginInfo;
import com.tool.common.login.manager.LoginDataManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The group owner's settings open the member list; each member shows under the section of their
 * role, whatever order the server lists the roles in.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupMemberSectionsTest {

    @Test
    public void membersShowUnderTheirRole() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            LoginInfo login = new LoginInfo();
            login.setToken("token-1");
            // The token is set before the screens start, and logOut() clears it after the test.
            LoginDataManager.Companion.getIns().setLoginInfo(login);
            reply(server, "group_space_detail", "{\"Code\":\"1\",\"Msg\":\"ok\",\"data\":{\"groupId\":\"G1024\",\"groupname\":\"Piano club\","
                    + "\"memberRole\":\"1\",\"personcount\":\"3\",\"blockMessage\":\"0\",\"joinAudit\":\"0\",\"pushState\":\"0\",\"functions\":[]}}");
            // Each role holds one member, so each header shows a count of (1).
            reply(server, "group_member_list", "{\"Code\":\"1\",\"Msg\":\"ok\",\"data\":["
                    + "{\"memberId\":\"3\",\"memberRole\":\"3\",\"nickname\":\"Mia\",\"phone\":\"13800000003\"},"
                    + "{\"memberId\":\"1\",\"memberRole\":\"1\",\"nickname\":\"Olga\",\"phone\":\"13800000001\"},"
                    + "{\"memberId\":\"2\",\"memberRole\":\"2\",\"nickname\":\"Anna\",\"phone\":\"13800000002\"}]}");
            CommunitySpaceActivity space = Robolectric.buildActivity(CommunitySpaceActivity.class,
                    new Intent().putExtra("groupId", "G1024")).setup().visible().get();
            TextView name = space.findViewById(R.id.tv_group_name1);
            // Waits until the detail reply has been shown before tapping the right icon.
            ServerStandIn.await(() -> "Piano club".contentEquals(name.getText()));
            space.findViewById(R.id.iv_right).performClick();
            GroupOwnerSettingActivity settings = Robolectric.buildActivity(GroupOwnerSettingActivity.class,
                    shadowOf(space).getNextStartedActivity()).setup().visible().get();
            // rl_group_member starts the member screen; its intent is taken from the settings
            // activity as the next started one.
            settings.findViewById(R.id.rl_group_member).performClick();
            GroupMemberActivity members = Robolectric.buildActivity(GroupMemberActivity.class,
                    shadowOf(settings).getNextStartedActivity()).setup().visible().get();
            ExpandableListView list = members.findViewById(R.id.expand_list);
            // Six children means three section headers with one member row under each; fewer means
            // the member reply has not been bound yet.
            ServerStandIn.await(() -> list.getChildCount() == 6);

            List<String> shown = new ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) {
                // Headers and rows alternate in the expected string, such as the header for role 3
                // followed by Mia, so a member under the wrong header changes the result.
                shown.add(firstText(list.getChildAt(i)));
            }
            assertEquals("[" + members.getString(R.string.group_number) + " (1), Mia, "
                    + members.getString(R.string.Group_of_Lord) + " (1), Olga, "
                    + members.getString(R.string.tv_group_administrator) + " (1), Anna]", shown.toString());
        }
    }

    @After
    public void logOut() {
        LoginDataManager.Companion.getIns().clearLoginInfo();
    }

    /** The first non-empty text a row or header shows. */
    private static String firstText(View view) {
        // A TextView with empty text is skipped, so a blank label placed before the real one does
        // not win.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        // Searches the children depth first, in child order, and returns the first hit; returns
        // null when no text in the subtree is non-empty.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }

    private static void reply(ServerStandIn server, String call, String json) throws Exception {
        // Writes the canned reply at api/<call>.json under server.replies, creating the folder if
        // needed.
        File file = new File(server.replies, "api/" + call + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }
}
