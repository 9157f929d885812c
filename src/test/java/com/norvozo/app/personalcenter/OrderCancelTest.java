/*
 * Drives the wallet records screen and the order screen it opens against ServerStandIn, whose
 * replies are JSON files written to its replies folder as api/<call>.json before the screen that
 * sends each call is built. The first test taps the first record, builds OrderDetailsActivity from
 * the intent that tap records, and waits until the title's right button reads the cancel label. It
 * then passes through two dialogs and reads the request log for the cancel body. The second test
 * checks that a record whose orderState is JSON null still opens OrderDetailsActivity.
 */
package com.norvozo.app.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.activitys.WatchBalanceDetailActivity;
import com.tool.common.login.entity.LoginInfo;
import com.tool.common.login.manager.LoginDataManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The wallet's balance records (an XRecyclerView under its refresh header): a tapped record opens
 * its own order, whose title offers to cancel it; the reason picked in the reasons dialog goes out
 * with the cancel (/api/cancel_order).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderCancelTest {

    @Test
    public void tappedRecordsOrderIsCancelledWithTheReasonPicked() throws Exception {
        // The token goes into the shared login singleton before any screen is built; the finally
        // block clears it again even when an assertion throws.
        LoginInfo login = new LoginInfo();
        login.setToken("token-1");
        LoginDataManager.Companion.getIns().setLoginInfo(login);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // Two records are served so the test can show that the tapped row's own OrderId (A1,
            // not B2) travels in the intent.
            reply(server, "balance_detail", "{\"Code\":\"1\",\"Msg\":\"ok\",\"Data\":["
                    + "{\"OrderId\":\"A1\",\"PartType\":\"1\",\"orderState\":\"2\",\"PartTypeDesc\":\"Piano\"},"
                    + "{\"OrderId\":\"B2\",\"PartType\":\"1\",\"orderState\":\"2\",\"PartTypeDesc\":\"Guitar\"}]}");
            // The detail served for A1 carries CouldCancel 1; the test later waits for the title's
            // right button to read the cancel_order string.
            reply(server, "order_detail", "{\"Code\":\"1\",\"Msg\":\"ok\",\"Data\":{\"OrderId\":\"A1\",\"PartType\":\"1\","
                    + "\"IsBuyer\":\"1\",\"OrderStatus\":\"2\",\"CouldCancel\":\"1\",\"AuthorsName\":\"Ann\",\"AnotherName\":\"Bob\","
                    + "\"OrderRemark\":\"\",\"CounponPrice\":\"\",\"PayPrice\":\"10\",\"IsSure\":\"0\",\"SureStatus\":\"0\","
                    + "\"OnComplaint\":\"0\",\"Complaint\":\"0\",\"Isdeal\":\"0\",\"serverRecord\":[]}}");
            reply(server, "cancel_order", "{\"Code\":\"1\",\"Msg\":\"ok\"}");

            WatchBalanceDetailActivity records = Robolectric.buildActivity(WatchBalanceDetailActivity.class,
                    new Intent().putExtra("yuanOrDollar", "1")).setup().get();
            ViewGroup list = records.findViewById(R.id.balance_detail_lv);
            // The list fills from a network reply, so its child count is polled; child index 1
            // skips the refresh header and is therefore A1.
            ServerStandIn.await(() -> list.getChildCount() == 4); // refresh header, two records, footer
            list.getChildAt(1).performClick();
            // getNextStartedActivity pops the intent Robolectric recorded for the click without
            // launching anything, so the next screen is built from it by hand.
            Intent next = shadowOf(records).getNextStartedActivity();
            assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("A1", next.getStringExtra("OrderId"));

            OrderDetailsActivity order = Robolectric.buildActivity(OrderDetailsActivity.class, next).setup().get();
            // Waiting for the cancel label means the order_detail reply has been applied before
            // the button is clicked.
            ServerStandIn.await(() -> order.getString(R.string.cancel_order).equals(order.getRight().getText().toString()));
            order.getRight().performClick();
            // The first dialog is confirmed, and the dialog that is latest afterwards is the
            // reasons dialog, which is why the latest dialog is fetched again.
            ShadowDialog.getLatestDialog().findViewById(R.id.sp_tv_confirm).performClick();
            Dialog reasons = ShadowDialog.getLatestDialog();
            // radioButton3 is the reason that the assertion below expects to go out as
            // CancelType=3.
            reasons.findViewById(R.id.radioButton3).performClick();
            reasons.findViewById(R.id.sp_tv_confirm).performClick();
            ServerStandIn.await(() -> cancelSent(server) != null);
            String sent = cancelSent(server);
            // The body is checked as text for form pairs such as OrderId=A1 and CancelType=3, and
            // is also the failure message, so a mismatch shows what was sent.
            assertTrue(sent, sent.contains("OrderId=A1") && sent.contains("CancelType=3"));
        } finally {
            LoginDataManager.Companion.getIns().clearLoginInfo();
        }
    }

    @Test
    public void tappedRecordWithNullOrderStateOpensItsOrder() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // No order_detail reply is served because this test stops at the started intent and
            // never builds the order screen.
            reply(server, "balance_detail", "{\"Code\":\"1\",\"Msg\":\"ok\",\"Data\":["
                    + "{\"OrderId\":\"C3\",\"PartType\":\"1\",\"orderState\":null,\"PartTypeDesc\":\"Piano\"}]}");

            WatchBalanceDetailActivity records = Robolectric.buildActivity(WatchBalanceDetailActivity.class,
                    new Intent().putExtra("yuanOrDollar", "1")).setup().get();
            ViewGroup list = records.findViewById(R.id.balance_detail_lv);
            ServerStandIn.await(() -> list.getChildCount() == 3); // refresh header, the record, footer
            list.getChildAt(1).performClick();
            Intent next = shadowOf(records).getNextStartedActivity();
            assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("C3", next.getStringExtra("OrderId"));
        }
    }

    /**
     * Creates the api folder if needed and writes the reply as UTF-8, replacing any earlier file
     * for the same call.
     */
    private static void reply(ServerStandIn server, String call, String json) throws Exception {
        File file = new File(server.replies, "api/" + call + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** The body of the cancel sent to the server, or null before one is sent. */
    private static String cancelSent(ServerStandIn server) {
        // Returns the first logged request on that path; a checked failure from requests() is
        // rethrown unchecked so the method can run inside the await lambda.
        try {
            for (JSONObject request : server.requests()) {
                if ("/api/cancel_order".equals(request.optString("path"))) return request.optString("body");
            }
            return null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
