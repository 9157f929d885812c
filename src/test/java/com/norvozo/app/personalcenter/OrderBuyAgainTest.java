/*
 * Runs two separate cases against a ServerStandIn. The buy-again path chains three screens,
 * building each next activity from the intent the previous one started. The pay-screen case runs a
 * single activity through its whole lifecycle and then moves the main looper's clock. Login and
 * user state are set in the LoginDataManager and UserDataManager singletons before the first
 * screen opens, and cleared in finally. reply writes each call's JSON to api/<call>.json under the
 * server's replies folder.
 */
package com.norvozo.app.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.activitys.BuySkillActivity;
import com.norvozo.app.activitys.BuySkillQueryActivity;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.user.UserDataManager;
import com.tool.common.login.entity.LoginInfo;
import com.tool.common.login.manager.LoginDataManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * An order's 再来一单 opens the purchase form with the order's skill and no madeId; with a name and
 * phone, 提交 sends the order (/api/submit_buy) with that skill and an empty madeId, and the pay
 * screen opens. A pay screen closed before its time to pay runs out tells no failed payment later.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderBuyAgainTest {

    @Test
    public void buyingAgainSendsTheOrderAndOpensThePayScreen() throws Exception {
        LoginInfo login = new LoginInfo();
        login.setToken("token-1");
        LoginDataManager.Companion.getIns().setLoginInfo(login);
        // A token and a stored user, even an empty one, are in place before the order screen is
        // built.
        UserDataManager.Companion.getInstance().saveUserInfo(new UserInfoBean());
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // PartId 5 in this reply is the value the submitted order must carry as SkillId.
            reply(server, "order_detail", "{\"Code\":\"1\",\"Msg\":\"ok\",\"Data\":{\"OrderId\":\"A1\",\"PartType\":\"1\","
                    + "\"PartId\":\"5\",\"Title\":\"Piano lessons\",\"SkillPrice\":\"100/h\",\"IsBuyer\":\"1\",\"MemberId\":\"3\","
                    + "\"OrderStatus\":\"2\",\"CouldCancel\":\"0\",\"AuthorsName\":\"Ann\",\"AnotherName\":\"Bob\",\"OrderRemark\":\"\","
                    + "\"CounponPrice\":\"\",\"PayPrice\":\"100\",\"IsSure\":\"0\",\"OnComplaint\":\"0\",\"Complaint\":\"0\","
                    + "\"Isdeal\":\"0\",\"ServiceType\":\"\",\"PeriodValue\":[],\"serverRecord\":[]}}");
            reply(server, "submit_buy", "{\"Code\":\"1\",\"Msg\":\"ok\",\"Data\":{\"OrderNO\":\"N9\",\"PayPrice\":\"100\"}}");
            Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class)
                    .putExtra("OrderId", "A1").putExtra("PartType", "1"); // as the order list opens it
            OrderDetailsActivity order = Robolectric.buildActivity(OrderDetailsActivity.class, open).setup().get();
            TextView title = order.findViewById(R.id.tv_order_title);
            // The title matching the reply shows that order_detail was loaded. next_order is
            // clicked only after that.
            ServerStandIn.await(() -> "Piano lessons".contentEquals(title.getText()));
            order.findViewById(R.id.next_order).performClick();
            BuySkillActivity form = Robolectric.buildActivity(BuySkillActivity.class,
                    shadowOf(order).getNextStartedActivity()).setup().get();
            ((EditText) form.findViewById(R.id.et_name)).setText("Lin Bo");
            ((EditText) form.findViewById(R.id.et_phone)).setText("13800000000");
            // Thread.sleep is used rather than a looper idle, so the gap is measured in real time.
            Thread.sleep(1100); // past the fast-click gap of the taps before
            form.findViewById(R.id.tv_submit).performClick();
            ServerStandIn.await(() -> shadowOf(form).peekNextStartedActivity() != null);
            String sent = null;
            // If several submit_buy bodies were recorded, the loop keeps the last one.
            for (JSONObject request : server.requests()) {
                if ("/api/submit_buy".equals(request.optString("path"))) sent = request.optString("body");
            }
            // Prefixing & lets the first parameter match too, and the & after madeId= shows the
            // value is empty, not just present. For example, SkillId=5&madeId=&Name=x becomes
            // &SkillId=5&madeId=&Name=x.
            assertTrue(sent, ("&" + sent).contains("&SkillId=5&") && ("&" + sent).contains("&madeId=&"));
            assertEquals(BuySkillQueryActivity.class.getName(),
                    shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        } finally {
            LoginDataManager.Companion.getIns().clearLoginInfo();
            UserDataManager.Companion.getInstance().logout();
        }
    }

    @Test
    public void aPayScreenClosedEarlyTellsNothingWhenItsTimeRunsOut() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            Intent pay = new Intent(RuntimeEnvironment.getApplication(), BuySkillQueryActivity.class)
                    .putExtra("SkillId", "5").putExtra("orderno", "N9").putExtra("price", "100").putExtra("lastpay", "100")
                    .putExtra("parttype", "1").putExtra("title", "Piano lessons").putExtra("mStrName", "Lin Bo")
                    .putExtra("remark", "").putExtra("count", "1"); // as the purchase form opens it
            // setup, then pause, stop and destroy, close the pay screen at once, before any timer
            // it started can fire.
            Robolectric.buildActivity(BuySkillQueryActivity.class, pay).setup().pause().stop().destroy();
            // Idling 31 minutes runs every message the main looper has queued for up to that long.
            // A pay timer still scheduled after destroy would show its toast here.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
            // getTextOfLatestToast is null when no toast was shown at all, and that also passes.
            assertNotEquals(RuntimeEnvironment.getApplication().getString(R.string.pay_fail), ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Writes json as UTF-8 to api/<call>.json under the server's replies folder, making the api
     * folder first. An existing file is overwritten.
     */
    private static void reply(ServerStandIn server, String call, String json) throws Exception {
        File file = new File(server.replies, "api/" + call + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }
}
