/*
 * Opens the search screen with an mType extra, types a keyword and taps the search button. It then
 * reads the server's request log to see which search request was sent.
 */
package com.norvozo.app.activitys;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The nearby search (mType 4): its search button runs the keyword search (/api/search_all, type 2),
 * as the keyboard's search action does.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchNearbyTest {

    @Test
    public void theSearchButtonSearchesByKeyword() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("mType", "4");
            SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, intent).setup().visible().get();
            ((EditText) screen.findViewById(R.id.encylopedia_ET)).setText("cafe");
            screen.findViewById(R.id.btn_search).performClick();
            // The wait accepts any /api/search_ request, not only search_all, so a wrong endpoint
            // shows up as a failed equality check instead of a timeout.
            ServerStandIn.await(() -> {
                try {
                    return server.requests().stream().anyMatch(r -> r.optString("path").startsWith("/api/search_"));
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            });
            // Only the first search request is taken, so a different search sent ahead of
            // search_all fails the test.
            JSONObject search = server.requests().stream().filter(r -> r.optString("path").startsWith("/api/search_")).findFirst().get();
            assertEquals("/api/search_all", search.getString("path"));
        }
    }
}
