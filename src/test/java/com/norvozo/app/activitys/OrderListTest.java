/*
 * Checks the orders list and its hand-off to the details screen under Robolectric. The test logs
 * in, writes replies for the order count, the list and one order's details, and opens the list. It
 * finds rows by adapter position on the page the pager shows, taps the second order, and builds
 * the details screen from the Intent that tap recorded.
 */
package com.norvozo.app.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.personalcenter.OrderDetailsActivity;
import com.tool.common.login.entity.LoginInfo;
import com.tool.common.login.manager.LoginDataManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The orders list as a paid purchase opens it (the "all orders" tab): the tab's pager fills the
 * page under the tabs and shows each order (/api/order_list) as a row; a tapped order opens its
 * details, which ask for that order (/api/order_detail) and show its title, price and number.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    @Test
    public void aTappedOrderOpensItsDetails() throws Exception {
        // The login is stored in a shared singleton, which the finally block clears even when an
        // assertion fails.
        LoginInfo login = new LoginInfo();
        login.setToken("token-1");
        LoginDataManager.Companion.getIns().setLoginInfo(login);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            reply(server, "orders_count", "{\"Code\":\"1\",\"Msg\":\"ok\",\"Data\":{\"Zero\":\"0\",\"One\":\"0\",\"Two\":\"0\",\"Three\":\"2\"}}");
            // There are two orders in orderList, and the list keeps a refresh header at position
            // 0, so A1 is at position 1 and B2 at position 2.
            reply(server, "order_list", "{\"Code\":\"1\",\"Msg\":\"ok\",\"data\":{\"orderList\":["
                    + "{\"OrderId\":\"A1\",\"PartType\":\"1\",\"Title\":\"Piano\",\"PriceStr\":\"10\",\"Nickname\":\"Ann\"},"
                    + "{\"OrderId\":\"B2\",\"PartType\":\"2\",\"Title\":\"Guitar\",\"PriceStr\":\"20\",\"Nickname\":\"Bob\"}]}}");
            reply(server, "order_detail", "{\"Code\":\"1\",\"Msg\":\"ok\",\"Data\":{\"OrderId\":\"B2\",\"OrderNo\":\"N502\","
                    + "\"PartType\":\"2\",\"Title\":\"Guitar lessons\",\"Price\":\"20\",\"PriceStr\":\"20/h\",\"IsBuyer\":\"1\","
                    + "\"OrderStatus\":\"2\",\"CouldCancel\":\"0\",\"AuthorsName\":\"Ann\",\"AnotherName\":\"Bob\",\"OrderRemark\":\"\","
                    + "\"CounponPrice\":\"\",\"PayPrice\":\"20\",\"IsSure\":\"1\",\"sureStatus\":\"true\",\"OnComplaint\":\"0\","
                    + "\"Complaint\":\"0\",\"Isdeal\":\"0\"}}");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("alpay", 3);
            OrderListActivity orders = Robolectric.buildActivity(OrderListActivity.class, intent).setup().visible().get();
            ViewPager pager = orders.findViewById(R.id.viewpager_order);
            // Waiting for position 2 means both orders are bound and laid out, not only the first
            // one.
            ServerStandIn.await(() -> row(pager, 2) != null);
            assertTrue(((TextView) row(pager, 1)).getText().toString().startsWith("Piano"));

            // Position 2 holds B2, so the recorded Intent must carry B2 as its OrderId.
            row(pager, 2).performClick();
            Intent next = shadowOf(orders).getNextStartedActivity();
            assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("B2", next.getStringExtra("OrderId"));
            OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, next).setup().get();
            // The details screen must ask the server for the tapped order, which the body shows as
            // the form field OrderId=B2.
            ServerStandIn.await(() -> detailAsked(server, "OrderId=B2"));
            TextView title = details.findViewById(R.id.tv_order_title);
            // A positive height confirms the title has been laid out, so the size checks in the
            // loop are not made on views still at zero size.
            ServerStandIn.await(() -> "Guitar lessons".contentEquals(title.getText()) && title.getHeight() > 0);
            for (int id : new int[] {R.id.tv_order_title, R.id.tv_order_detail_price, R.id.order_num}) {
                assertTrue(details.findViewById(id).isShown() && details.findViewById(id).getHeight() > 0);
            }
            assertEquals("20/h", ((TextView) details.findViewById(R.id.tv_order_detail_price)).getText().toString());
            // N502 comes from the reply's OrderNo, and trim drops any spacing the view puts around
            // the number.
            assertEquals("N502", ((TextView) details.findViewById(R.id.order_num)).getText().toString().trim());
        } finally {
            LoginDataManager.Companion.getIns().clearLoginInfo();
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

    /**
     * Returns true once a logged /api/order_detail request has a body containing the given field,
     * such as OrderId=B2. Any failure to read the log is rethrown unchecked.
     */
    private static boolean detailAsked(ServerStandIn server, String order) {
        try {
            return server.requests().stream().anyMatch(r -> "/api/order_detail".equals(r.optString("path"))
                    && r.optString("body").contains(order));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The laid-out row at this position (0 is the refresh header) of the page the pager shows. */
    private static View row(ViewPager pager, int position) {
        // A ViewPager keeps neighbouring pages as children, and only the page whose left edge
        // equals the pager's scroll offset is the one on screen.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() != pager.getScrollX()) continue;
            RecyclerView list = (RecyclerView) ((ViewGroup) page).getChildAt(0);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            // A holder can exist before layout, so a row is returned only once its height is
            // positive; returning null keeps the caller's wait going.
            if (holder != null && holder.itemView.getHeight() > 0) return holder.itemView;
        }
        return null;
    }
}
