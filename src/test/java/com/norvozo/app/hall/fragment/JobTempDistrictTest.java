/*
 * Adds JobTempFragment to an empty host activity and lets it send its first job search (action
 * 8221). It then taps the place row, answers the district picker with one district and checks that
 * a second search carries that district. searches() returns the bodies of every 8221 request so
 * far, so its size counts the searches.
 */
package com.norvozo.app.hall.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.tool.common.dict.entity.DistrictBean;
import com.tool.common.dict.ui.DistrictActivity;
import com.tool.common.ui.activity.EmptyActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The job search page (JobTempFragment) asks for its first page of jobs (action 8221); a district
 * picked through its place row goes into a new search of that district.
 */
@RunWith(RobolectricTestRunner.class)
public class JobTempDistrictTest {

    @Test
    public void pickedDistrictSearchesAgainThere() throws Exception {
        // These permissions are granted before the fragment is added, so it starts with phone
        // state and location already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            server.reply(8221, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"page_size\":20,\"total\":1,\"list\":["
                    + "{\"job_id\":\"j1\",\"job_name\":\"Welder\"}]}}");
            EmptyActivity host = Robolectric.buildActivity(EmptyActivity.class).setup().get();
            // commitNow adds the fragment at once, so its views are in the host before the place
            // row is looked up.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new JobTempFragment()).commitNow();
            ServerStandIn.await(() -> searches(server).size() == 1);

            host.findViewById(R.id.posContainer).performClick();
            Intent pick = shadowOf(host).getNextStartedActivity();
            assertEquals(DistrictActivity.class.getName(), pick.getComponent().getClassName());
            DistrictBean place = new DistrictBean();
            place.label = "东城区";
            place.full_value = "11.01";
            // Feeds the result straight back, as the picker would on RESULT_OK, with one
            // DistrictBean under district_list.
            shadowOf(host).receiveResult(pick, Activity.RESULT_OK,
                    new Intent().putExtra("district_list", new ArrayList<>(List.of(place))));
            ServerStandIn.await(() -> searches(server).size() == 2);
            // The new search carries the district's full_value, 11.01, and not its label.
            assertEquals("11.01", searches(server).get(1).getJSONObject("body").getJSONArray("district").getString(0));
        }
    }

    private static List<JSONObject> searches(ServerStandIn server) {
        try {
            return server.bodies(8221);
        } catch (Exception e) {
            // Wraps the checked exception so searches() can be used inside await lambdas.
            throw new RuntimeException(e);
        }
    }
}
