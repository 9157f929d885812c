/*
 * Checks the price validation of the send-order edit screen under Robolectric. The test writes one
 * skill mode as the server's reply, taps that row on the list screen, and builds the edit screen
 * from the recorded Intent. It enters a lone point as the price, taps send, and then checks the
 * warning, the toast and the request log.
 */
package com.norvozo.app.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A skill mode tapped on the send-order list (SendOrderActivity, /api/send_skill_modes) opens its
 * edit screen; a lone decimal point typed as the price shows the price warning, and 发单 asks for a
 * price and sends no order.
 */
@RunWith(RobolectricTestRunner.class)
public class SendOrderEditPriceTest {

    @Test
    public void aLoneDecimalPointIsNoPrice() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // A single mode in data gives the list one row, which is the count the wait below
            // looks for.
            reply(server, "send_skill_modes", "{\"code\":\"1\",\"msg\":\"ok\",\"data\":[{\"skillId\":\"5\","
                    + "\"skillTypeId\":\"2\",\"madeId\":\"7\",\"priceType\":\"0\",\"price\":\"100\",\"unit\":\"hour\","
                    + "\"isSurePrice\":\"1\",\"serviceContent\":\"Piano\",\"remark\":\"\"}]}");
            Intent open = new Intent(RuntimeEnvironment.getApplication(), SendOrderActivity.class)
                    .putExtra("toChatPhone", "13812345678");
            SendOrderActivity modes = Robolectric.buildActivity(SendOrderActivity.class, open).setup().visible().get();
            RecyclerView list = modes.findViewById(R.id.recycler);
            ServerStandIn.await(() -> list.getChildCount() == 1);
            list.getChildAt(0).performClick();
            SendOrderEditActivity edit = Robolectric.buildActivity(SendOrderEditActivity.class,
                    shadowOf(modes).getNextStartedActivity()).setup().visible().get();

            ((EditText) edit.findViewById(R.id.et_price)).setText(".");
            assertEquals(View.VISIBLE, edit.findViewById(R.id.tv_warn_price).getVisibility());
            edit.findViewById(R.id.tv_send).performClick();
            // The toast is compared with the app's own string resource rather than with literal
            // text.
            assertEquals(edit.getString(R.string.please_input_service_price), ShadowToast.getTextOfLatestToast());
            // noneMatch requires that no /api/send_skill_order request is in the log after a price
            // of '.'.
            assertTrue(server.requests().stream().noneMatch(r -> "/api/send_skill_order".equals(r.optString("path"))));
        }
    }

    /**
     * Writes a canned reply as api/<call>.json under the server's replies directory, and mkdirs
     * creates the api folder on first use.
     */
    private static void reply(ServerStandIn server, String call, String json) throws Exception {
        File file = new File(server.replies, "api/" + call + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }
}
