/*
 * Feeds MyDualSelectActivity a first page from action 8337 with two fairs, the first with an empty
 * type_name, and checks that both rows render and that the request asked for page 1. Each title
 * text read back starts with two spaces, the room in front of the title.
 */
package com.norvozo.app.business.dualselect;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * My dual selections ask for the first page (action 8337) and show each fair with its type drawn
 * as a badge before the title, also a fair whose type name is empty.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDualSelectTest {

    @Test
    public void aFairWithAnEmptyTypeNameLeavesTheListStanding() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // The first fair's empty type_name is the case under test; the second has a non-empty
            // one for comparison.
            server.reply(8337, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"page\":1,\"page_size\":20,\"total\":2,\"list\":["
                    + "{\"id\":1,\"title\":\"Spring fair\",\"type_name\":\"\"},"
                    + "{\"id\":2,\"title\":\"Autumn fair\",\"type_name\":\"线上\"}]}}");
            // The page is built from an explicit intent with no extras.
            MyDualSelectActivity page = Robolectric.buildActivity(MyDualSelectActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MyDualSelectActivity.class)).setup().get();
            RecyclerView list = page.findViewById(R.id.recycler);
            // Rows appear only after the reply is handled, so the test waits until two children
            // are laid out.
            ServerStandIn.await(() -> list.getChildCount() == 2);
            // The empty type name gives the same two-space lead as the non-empty one below.
            assertEquals("  Spring fair", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
            assertEquals("  Autumn fair", ((TextView) list.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
            // bodies(8337) holds the request bodies sent for that action; the first one's
            // body.page must be 1.
            assertEquals(1, server.bodies(8337).get(0).getJSONObject("body").getInt("page"));
            page.finish();
        }
    }
}
