/*
 * Fetches the job intentions (action 8273) as user 71, then switches to user 72 and asks for the
 * cached list. The callback must then be handed null exactly once, instead of user 71's one
 * intention. user() replaces the current user with a personal user of the given id.
 */
package com.norvozo.app.hall.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.norvozo.app.ServerStandIn;
import com.tool.common.entity.JobIntention;
import com.tool.common.user.UserDataManager;
import com.tool.common.user.entity.UserModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The job intentions kept in memory (action 8273) belong to the user who fetched them: after a
 * switch of user, the next user is not handed the previous user's intentions.
 */
@RunWith(RobolectricTestRunner.class)
public class JobIntentionManagerTest {

    @Test
    public void anotherUserIsNotHandedThePreviousUsersIntentions() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            server.reply(8273, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"page\":1,\"page_size\":50,\"total\":1,"
                    + "\"list\":[{\"id\":5,\"position_cn\":\"Night nurse\"}]}}");
            user("71");
            List<List<JobIntention>> got = new ArrayList<>();
            JobIntentionManager.INSTANCE.refresh(got::add);
            ServerStandIn.await(() -> !got.isEmpty());
            // The reply holds a single intention, Night nurse, so user 71's list has size 1.
            assertEquals(1, got.get(0).size());

            user("72");
            got.clear();
            // No reply is waited for here; the callback is checked right after the call returns.
            JobIntentionManager.INSTANCE.getIntentionListCache(got::add);
            assertEquals(1, got.size());
            assertNull(got.get(0));
        } finally {
            // Clears the user even when an assertion fails, so later tests do not start as user
            // 72.
            UserDataManager.Companion.getIns().clearUserInfo();
        }
    }

    private static void user(String id) {
        UserModel user = new UserModel();
        user.setId(id);
        user.setUser_type("personal");
        UserDataManager.Companion.getIns().setUserInfo(user);
    }
}
