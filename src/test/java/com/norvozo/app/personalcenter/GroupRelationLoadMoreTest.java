/*
 * Serves group_skill_list from one reply file that is rewritten between pages: first groups 1 to
 * 10, then groups 11 and 12. page builds these replies. The test scrolls the XRecyclerView to its
 * last row and reports an idle scroll to start the next load. It then compares the adapter's row
 * count before and after.
 */
package com.norvozo.app.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.widget.xrecyclerview.XRecyclerView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The groups a skill is linked to (/api/group_skill_list): the list scrolled to its end loads the
 * next page below the first.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupRelationLoadMoreTest {

    @Test
    public void theNextPageJoinsTheFirst() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            File file = new File(server.replies, "api/group_skill_list.json");
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), page(1, 10).getBytes(StandardCharsets.UTF_8));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupRelationListActivity.class)
                    .putExtra("urlType", "1").putExtra("idType", "9");
            GroupRelationListActivity screen = Robolectric.buildActivity(GroupRelationListActivity.class, intent).setup().get();
            XRecyclerView list = screen.findViewById(R.id.xrecyclerview);
            // The count is read after the wait rather than assumed to be 10, so the final check is
            // relative to whatever rows the adapter shows for the first page.
            ServerStandIn.await(() -> list.getAdapter().getItemCount() >= 10);
            int rows = list.getAdapter().getItemCount();

            // The file is rewritten before the scroll, so the next request gets groups 11 and 12.
            Files.write(file.toPath(), page(11, 2).getBytes(StandardCharsets.UTF_8));
            list.scrollToPosition(rows - 1);
            // idle runs the queued layout for the scroll, so the last row is in place before the
            // scroll state is reported.
            shadowOf(Looper.getMainLooper()).idle();
            // onScrollStateChanged is called directly with SCROLL_STATE_IDLE to set off the list's
            // end-of-list check.
            list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
            ServerStandIn.await(() -> list.getAdapter().getItemCount() != rows);
            // The rows must grow by exactly two, the size of the second page.
            assertEquals(rows + 2, list.getAdapter().getItemCount());
        }
    }

    /** A reply of count groups from the given number on. */
    private static String page(int from, int count) {
        StringBuilder groups = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            // A comma goes before every item but the first. For example, page(11, 2) gives groups
            // 11 and 12, each with an empty groupImage.
            if (groups.length() > 0) groups.append(',');
            groups.append("{\"groupId\":\"").append(i).append("\",\"groupName\":\"Group ").append(i).append("\",\"groupImage\":\"\"}");
        }
        return "{\"code\":\"1\",\"msg\":\"ok\",\"data\":[" + groups + "]}";
    }
}
