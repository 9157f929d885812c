/*
 * Sets a login token and a saved user with a balance of 20.00, writes replies for user_info and
 * usable_coupon, and opens the pay screen with the order's extras. A tap on the coupon row is
 * repeated until the picker intent carries both coupons, and the picker is then built from that
 * intent. The test checks the picker's layout, ticks the second radio, drains the main looper and
 * confirms. It then feeds the picker's result back into the pay screen with receiveResult. The
 * login and the user are set before the server starts and are cleared in finally.
 */
package com.norvozo.app.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.user.UserDataManager;
import com.tool.common.login.entity.LoginInfo;
import com.tool.common.login.manager.LoginDataManager;

import java.io.File;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/**
 * The pay screen's coupon row opens the picker with the usable coupons (/api/usable_coupon); both
 * show with 返回 and 确定 on screen, a tap on the second one's radio ticks it and the main thread
 * comes to rest, and 确定 hands it back: the pay screen shows the coupon and the price less it.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponPickTest {

    @Test
    public void thePickedCouponComesOffThePrice() throws Exception {
        LoginInfo login = new LoginInfo();
        login.setToken("token-1");
        LoginDataManager.Companion.getIns().setLoginInfo(login);
        UserInfoBean user = new UserInfoBean();
        user.setAccount("20.00");
        UserDataManager.Companion.getInstance().saveUserInfo(user);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            reply(server, "user_info", "{\"Code\":\"1\",\"Msg\":\"ok\",\"Data\":{\"Account\":\"20.00\"}}");
            reply(server, "usable_coupon", "{\"Code\":\"1\",\"Msg\":\"ok\",\"Data\":["
                    + "{\"CouponUserid\":\"cu1\",\"Price\":\"5\",\"EndTime\":\"2027-01-31 00:00:00\",\"CouponsType\":\"Skill\",\"Limitpay\":\"0\"},"
                    + "{\"CouponUserid\":\"cu2\",\"Price\":\"10\",\"EndTime\":\"2027-02-28 00:00:00\",\"CouponsType\":\"Over 50\",\"Limitpay\":\"50\"}]}");
            // The extras BuySkillActivity gives the pay screen once the order is made.
            Intent order = new Intent(RuntimeEnvironment.getApplication(), BuySkillQueryActivity.class)
                    .putExtra("SkillId", "5").putExtra("orderno", "N1").putExtra("price", "100").putExtra("lastpay", "100")
                    .putExtra("parttype", "1").putExtra("image", "").putExtra("title", "Piano").putExtra("mStrName", "Ann")
                    .putExtra("remark", "").putExtra("count", "1").putExtra("priceStr", "100").putExtra("tripTime", "")
                    .putExtra("tripAddress", "").putExtra("Destination", "").putExtra("mSList", (Serializable) new ArrayList<>());
            BuySkillQueryActivity pay = Robolectric.buildActivity(BuySkillQueryActivity.class, order).setup().visible().get();
            // This array holds the latest intent-for-result, because the lambda can only write
            // through an effectively final reference.
            ShadowActivity.IntentForResult[] opened = new ShadowActivity.IntentForResult[1];
            // The tap is repeated inside the wait because the coupon list comes later; an earlier
            // tap yields an intent whose mSList does not yet hold two entries, and only the
            // attempt that sees two is kept.
            ServerStandIn.await(() -> {
                pay.findViewById(R.id.rl_usable).performClick();
                opened[0] = shadowOf(pay).getNextStartedActivityForResult();
                return ((List<?>) opened[0].intent.getSerializableExtra("mSList")).size() == 2;
            });

            UserableSecurituesActivity picker = Robolectric.buildActivity(UserableSecurituesActivity.class,
                    opened[0].intent).setup().visible().get();
            ListView list = picker.findViewById(R.id.lv_useable);
            // This is the child count, not the adapter count, so both rows must actually be laid
            // out.
            assertEquals(2, list.getChildCount());
            // The decor view's height is the window's bottom edge; each button must sit below the
            // list and end inside the window.
            int bottom = picker.getWindow().getDecorView().getHeight();
            for (int id : new int[] {R.id.left_tv, R.id.btn_confirm}) {
                View v = picker.findViewById(id);
                assertTrue(v.isShown() && v.getHeight() > 0 && v.getTop() >= list.getBottom() && v.getBottom() <= bottom);
            }
            RadioButton second = list.getChildAt(1).findViewById(R.id.radio_button);
            second.performClick();
            ShadowLooper main = shadowOf(Looper.getMainLooper());
            // Runs at most 100 queued main-thread tasks one at a time; the bound stops a task that
            // keeps reposting itself from hanging the test, and the assert after the loop fails if
            // work is still queued.
            for (int i = 0; i < 100 && !main.isIdle(); i++) main.runOneTask();
            assertTrue(main.isIdle() && second.isChecked());

            picker.findViewById(R.id.btn_confirm).performClick();
            assertTrue(picker.isFinishing());
            // The picker's result code and intent are handed to the pay screen by hand, keyed by
            // the original request intent, since the two activities were built separately.
            shadowOf(pay).receiveResult(opened[0].intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            // The second coupon is worth 10, so this row shows 10 with the coupon suffix, the
            // discount row shows -¥10.00, and the total shows the price extra 100 less 10 as ¥90,
            // with no decimals.
            assertEquals("10" + pay.getString(R.string.cny_coupon), ((TextView) pay.findViewById(R.id.tv_useable)).getText().toString());
            assertEquals("-¥10.00", ((TextView) pay.findViewById(R.id.tv_useable_price)).getText().toString());
            assertEquals("¥90", ((TextView) pay.findViewById(R.id.tv_price_num)).getText().toString());
        } finally {
            LoginDataManager.Companion.getIns().clearLoginInfo();
            UserDataManager.Companion.getInstance().logout();
        }
    }

    private static void reply(ServerStandIn server, String call, String json) throws Exception {
        File file = new File(server.replies, "api/" + call + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }
}
