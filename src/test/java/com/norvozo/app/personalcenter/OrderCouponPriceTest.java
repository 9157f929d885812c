/*
 * Serves one balance record with orderState "1" and checks that tapping it starts
 * OrderDetailsActivity1 rather than OrderDetailsActivity. That screen is then built from the
 * recorded intent against an order_detail reply that has CounponPrice 5 and an empty PayPrice. The
 * test passes when the order title is bound and the is_loading view is gone, so the empty pay
 * price must not stop the screen from finishing its binding.
 */
package com.norvozo.app.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.activitys.WatchBalanceDetailActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A records row whose order is still waiting (state "1") opens OrderDetailsActivity1; an order
 * with a coupon whose pay price is still empty is shown whole.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderCouponPriceTest {

    @Test
    public void waitingOrderWithCouponAndNoPayPriceIsShown() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // State "1" steers the row to OrderDetailsActivity1, where OrderCancelTest's state "2"
            // leads to OrderDetailsActivity.
            reply(server, "balance_detail", "{\"Code\":\"1\",\"Msg\":\"ok\",\"Data\":["
                    + "{\"OrderId\":\"A1\",\"PartType\":\"1\",\"orderState\":\"1\",\"PartTypeDesc\":\"Piano\"}]}");
            // CounponPrice is spelled as the reply field is named; PayPrice is an empty string,
            // the case under test, and Title gives the text awaited below.
            reply(server, "order_detail", "{\"Code\":\"1\",\"Msg\":\"ok\",\"Data\":{\"OrderId\":\"A1\",\"PartType\":\"1\","
                    + "\"Title\":\"Piano lessons\",\"IsBuyer\":\"1\",\"OrderStatus\":\"1\",\"CouldCancel\":\"1\",\"AuthorsName\":\"Ann\","
                    + "\"AnotherName\":\"Bob\",\"OrderRemark\":\"\",\"CounponPrice\":\"5\",\"PayPrice\":\"\",\"IsSure\":\"0\","
                    + "\"SureStatus\":\"0\",\"OnComplaint\":\"0\",\"Complaint\":\"0\",\"Isdeal\":\"0\",\"PeriodValue\":[],\"serverRecord\":[]}}");

            WatchBalanceDetailActivity records = Robolectric.buildActivity(WatchBalanceDetailActivity.class,
                    new Intent().putExtra("yuanOrDollar", "1")).setup().get();
            ViewGroup list = records.findViewById(R.id.balance_detail_lv);
            // A single record, so child index 1 is that record.
            ServerStandIn.await(() -> list.getChildCount() == 3); // refresh header, the record, footer
            list.getChildAt(1).performClick();
            Intent next = shadowOf(records).getNextStartedActivity();
            assertEquals(OrderDetailsActivity1.class.getName(), next.getComponent().getClassName());

            OrderDetailsActivity1 order = Robolectric.buildActivity(OrderDetailsActivity1.class, next).setup().get();
            TextView title = order.findViewById(R.id.tv_order_title);
            // The title fills only after the order_detail reply arrives, so it is polled; per the
            // note, loading is hidden in that pass, so it is checked without another wait.
            ServerStandIn.await(() -> "Piano lessons".contentEquals(title.getText())); // bound in the same pass
            assertEquals(View.GONE, order.findViewById(R.id.is_loading).getVisibility());
        }
    }

    /**
     * Writes the call's JSON reply as api/<call>.json under the server's replies folder, creating
     * the api folder first.
     */
    private static void reply(ServerStandIn server, String call, String json) throws Exception {
        File file = new File(server.replies, "api/" + call + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }
}
