/*
 * Opens the group space for group G1 with a visible window, in two tests. The first clicks the
 * photo and member marks right after setup, with no detail reply written, and expects that no
 * activity was started. The second writes a group_space_detail reply listing functions 9 and 2 and
 * expects exactly one tab, named Work.
 */
package com.norvozo.app.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The group space: its photo and member marks, tapped before the group's detail came, open
 * nothing; a function that has no page of its own gets no tab, and the others show theirs.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunitySpaceTest {

    @Test
    public void marksTappedBeforeTheDetailOpenNothing() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            CommunitySpaceActivity space = open();
            // The clicks come straight after setup and no reply file is written, so no group
            // detail has come in.
            space.findViewById(R.id.iv_group_photo).performClick();
            space.findViewById(R.id.iv_group_member).performClick();
            // A null here means neither click started an activity.
            assertNull(shadowOf(space).getNextStartedActivity());
        }
    }

    @Test
    public void aFunctionWithoutAPageGetsNoTab() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // Function 9 comes first and only function 2 should yield a tab, so this order also
            // checks that a skipped entry does not shift its name onto the next tab.
            File file = new File(server.replies, "api/group_space_detail.json");
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), ("{\"Code\":\"1\",\"Msg\":\"ok\",\"data\":{\"groupname\":\"Club\",\"memberRole\":\"1\","
                    + "\"joinAudit\":\"0\",\"functions\":[{\"function\":\"9\",\"name\":\"New\"},{\"function\":\"2\",\"name\":\"Work\"}]}}")
                    .getBytes(StandardCharsets.UTF_8));
            CommunitySpaceActivity space = open();
            TabLayout tabs = space.findViewById(R.id.group_tab);
            // Tabs appear only once the detail arrives, so the test waits for the first one; the
            // count check that follows shows no second tab came with it.
            ServerStandIn.await(() -> tabs.getTabCount() > 0);
            assertEquals(1, tabs.getTabCount());
            // The label sits in the custom view's tab_text, not in the tab's own text.
            assertEquals("Work", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.tab_text)).getText().toString());
        }
    }

    /**
     * Every test needs the groupId extra, and visible() attaches the window so views are laid out
     * and can take clicks.
     */
    private static CommunitySpaceActivity open() {
        return Robolectric.buildActivity(CommunitySpaceActivity.class,
                new Intent().putExtra("groupId", "G1")).setup().visible().get();
    }
}
