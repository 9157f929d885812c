/*
 * Opens TopicActivity under Robolectric against a ServerStandIn whose /api/search_topic reply is
 * written as api/search_topic.json before the screen starts, then types into encylopedia_ET and
 * checks the screen's topics list and ly_all_layout. The second test hooks ApiService's Volley
 * queue to learn when the search request has finished, since the list it checks stays empty either
 * way.
 */
package com.norvozo.app.activitys;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.android.volley.RequestQueue;
import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.http.net.ApiService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The topic picker, as the post editor opens it: a typed title that a found topic matches exactly
 * (/api/search_topic) hides the free-text row, whatever topics follow it; a reply that comes after
 * the field was cleared leaves the list empty and the free-text row hidden.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicSearchTest {

    @Test
    public void anExactMatchHidesTheFreeTextRow() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // Replies are files under the server's replies folder named after the call's last path
            // segment.
            File file = new File(server.replies, "api/search_topic.json");
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), ("{\"Code\":\"1\",\"Data\":[{\"TopicId\":1,\"Title\":\"java\"},"
                    + "{\"TopicId\":2,\"Title\":\"javascript\"}]}").getBytes(StandardCharsets.UTF_8));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicActivity.class);
            TopicActivity screen = Robolectric.buildActivity(TopicActivity.class, intent).setup().visible().get();
            ((EditText) screen.findViewById(R.id.encylopedia_ET)).setText("java");
            // Waiting for both topics makes the check below see the state after the reply, not
            // before it.
            ServerStandIn.await(() -> screen.topics.size() == 2);
            assertEquals(View.GONE, screen.findViewById(R.id.ly_all_layout).getVisibility());
        }
    }

    @Test
    public void aReplyAfterTheFieldIsClearedIsDropped() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            File file = new File(server.replies, "api/search_topic.json");
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), "{\"Code\":\"1\",\"Data\":[{\"TopicId\":2,\"Title\":\"javascript\"}]}"
                    .getBytes(StandardCharsets.UTF_8));
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicActivity.class);
            TopicActivity screen = Robolectric.buildActivity(TopicActivity.class, intent).setup().visible().get();
            List<String> done = new ArrayList<>();
            // A listener on the same queue records each finished request's URL, so the wait below
            // ends only once the search reply has gone through the queue.
            ApiService.getInstance(screen).getRequestQueue().addRequestEventListener((request, event) -> {
                if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) done.add(request.getUrl());
            });
            EditText field = screen.findViewById(R.id.encylopedia_ET);
            field.setText("java");
            // Cleared right after typing, so the search for java is answered only after the field
            // is empty.
            field.setText("");
            ServerStandIn.await(() -> done.stream().anyMatch(url -> url.contains("search_topic")));
            // The reply for javascript must not be listed, since the field it answered no longer
            // holds text.
            assertEquals(0, screen.topics.size());
            assertEquals(View.GONE, screen.findViewById(R.id.ly_all_layout).getVisibility());
        }
    }
}
