/*
 * Starts RecruitingPositionsActivity with type "0" and an empty 8327 list served, waits for at
 * least two 8327 requests, and collects the recruitment_type each one sent. The collected set must
 * equal exactly {campus, social}, which means each tab asked for its own kind; repeats collapse in
 * the set. The await lambda returns false when reading the bodies fails, so the wait goes on.
 */
package com.norvozo.app.home.recruitingpositions.activitys;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.norvozo.app.ServerStandIn;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** The company's positions: the campus tab and the social tab each ask for their own kind (8327). */
@RunWith(RobolectricTestRunner.class)
public class RecruitingPositionsTypeTest {

    @Test
    public void eachTabAsksForItsType() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            server.reply(8327, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"page\":1,\"page_size\":50,\"total\":0,\"list\":[]}}");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecruitingPositionsActivity.class)
                    .putExtra("type", "0");
            Robolectric.buildActivity(RecruitingPositionsActivity.class, intent).setup();
            ServerStandIn.await(() -> {
                try {
                    return server.bodies(8327).size() >= 2;
                } catch (Exception e) {
                    return false;
                }
            });
            Set<String> types = new HashSet<>();
            // optString gives an empty string when recruitment_type is missing, which would add ""
            // to the set and fail the equality.
            for (JSONObject b : server.bodies(8327)) types.add(b.getJSONObject("body").optString("recruitment_type"));
            assertEquals(new HashSet<>(Arrays.asList("campus", "social")), types);
        }
    }
}
