/*
 * Writes a call_friends reply whose data object is empty. It then opens the list screen and waits
 * for the loading spinner to hide before checking the empty layout, all against a ServerStandIn
 * that is closed afterwards.
 */
package com.norvozo.app.personalcenter;

import static org.junit.Assert.assertEquals;

import android.view.View;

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
 * The free-call friends list (/api/call_friends): a reply that holds no friend list shows the
 * empty view.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeCallFriendsListTest {

    @Test
    public void replyWithoutFriendListShowsTheEmptyView() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            File file = new File(server.replies, "api/call_friends.json");
            // Files.write needs the api folder to exist, so it is made here.
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), "{\"code\":\"1\",\"msg\":\"ok\",\"data\":{}}".getBytes(StandardCharsets.UTF_8));

            FreeCallFriendsListActivity screen = Robolectric.buildActivity(FreeCallFriendsListActivity.class).setup().get();
            View loading = screen.findViewById(R.id.loading_pb);
            // The spinner turning GONE signals that the reply has been handled. Checking
            // layout_empty any earlier could see its state from before the reply.
            ServerStandIn.await(() -> loading.getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_empty).getVisibility());
        }
    }
}
