/*
 * Writes canned replies for both city calls and opens the picker. It waits until the list adapter
 * holds more than three rows, then collects the city names of the rows from index 3 onward. The
 * CityList reply carries version "2" and one hot city; the AllCityList reply carries one letter
 * group, B, with three cities.
 */
package com.norvozo.app.activitys;

import static org.junit.Assert.assertEquals;

import android.widget.ListAdapter;
import android.widget.ListView;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.beans.User;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The city picker: the full city list (/api/AllCityList), asked for when the server's version
 * (/api/CityList) is new, shows every city under its letter.
 */
@RunWith(RobolectricTestRunner.class)
public class ChoiceCityTest {

    @Test
    public void everyCityOfALetterIsListed() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            reply(server, "CityList", "{\"Code\":\"1\",\"Data\":{\"Version\":\"2\",\"HotList\":[{\"CityId\":\"1\",\"Name\":\"北京\"}]}}");
            reply(server, "AllCityList", "{\"Code\":\"1\",\"Data\":[{\"Initial\":\"B\",\"Citys\":[{\"CityId\":\"1\",\"Name\":\"北京\"},"
                    + "{\"CityId\":\"2\",\"Name\":\"保定\"},{\"CityId\":\"3\",\"Name\":\"包头\"}]}]}");
            ChoiceCityActivity screen = Robolectric.buildActivity(ChoiceCityActivity.class).setup().get();
            ListAdapter cities = ((ListView) screen.findViewById(R.id.list)).getAdapter();
            // The replies arrive after setup, so the test waits on the adapter count; because the
            // first three rows are skipped, a count above three means at least one city row is
            // present.
            ServerStandIn.await(() -> cities.getCount() > 3);
            List<String> names = new ArrayList<>();
            // Rows 0 to 2 are left out; the expected list holds only the three B cities, in the
            // order of the reply.
            for (int i = 3; i < cities.getCount(); i++) {
                // Each row is a User whose username holds the city name.
                names.add(((User) cities.getItem(i)).username);
            }
            assertEquals(Arrays.asList("北京", "保定", "包头"), names);
        }
    }

    /**
     * Saves json as the reply file for /api/<call> under the server's replies folder, creating the
     * api folder first because Files.write does not create parent folders.
     */
    private static void reply(ServerStandIn server, String call, String json) throws Exception {
        File file = new File(server.replies, "api/" + call + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }
}
