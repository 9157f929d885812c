/*
 * Walks a balance payment into the pay-code screen under Robolectric. The test stores a login and
 * a user, writes replies for the balance, the password status, a refused password and the code
 * request, and builds each screen from the Intent the screen before it recorded. sends counts code
 * requests in the server log, and the loop presses the code button twice, cutting each countdown
 * short through reflection.
 */
package com.norvozo.app.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.user.UserDataManager;
import com.tool.common.login.entity.LoginInfo;
import com.tool.common.login.manager.LoginDataManager;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A skill order paid from the balance: the trade password's six boxes span the width; after a
 * wrong password (/api/verify_pay_password 1310) the tip and 忘记密码 show, and 忘记密码 opens the
 * pay-code screen, where 获取验证码 sends /api/send_verify_code and counts down, and once the
 * countdown is over sends it again and counts down again.
 */
@RunWith(RobolectricTestRunner.class)
public class PayCodeAgainTest {

    @Test
    public void theCodeCanBeAskedAgainAfterTheCountdown() throws Exception {
        LoginInfo login = new LoginInfo();
        login.setToken("token-1");
        LoginDataManager.Companion.getIns().setLoginInfo(login);
        // The saved user carries the phone number and area code. Both the user and the login live
        // in shared singletons, so the finally block removes them.
        UserInfoBean user = new UserInfoBean();
        user.setPhone("13812345678");
        user.setAreaCode("86");
        UserDataManager.Companion.getInstance().saveUserInfo(user);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            reply(server, "user_info", "{\"Code\":\"1\",\"Msg\":\"ok\",\"Data\":{\"Account\":\"100\"}}");
            reply(server, "trade_password_status", "{\"Code\":\"1\",\"Msg\":\"ok\",\"Data\":{\"Status\":\"1\"}}");
            reply(server, "verify_pay_password", "{\"code\":\"1310\",\"msg\":\"支付密码错误\"}");
            reply(server, "send_verify_code", "{\"code\":\"1\",\"msg\":\"ok\"}");
            Intent order = new Intent(RuntimeEnvironment.getApplication(), BuySkillQueryActivity.class)
                    .putExtra("SkillId", "5").putExtra("orderno", "N1").putExtra("price", "20").putExtra("lastpay", "20")
                    .putExtra("parttype", "1").putExtra("title", "Piano").putExtra("count", "1").putExtra("remark", "")
                    .putExtra("tripTime", "").putExtra("tripAddress", "");
            BuySkillQueryActivity pay = Robolectric.buildActivity(BuySkillQueryActivity.class, order).setup().get();
            // A non-empty balance shows that the user_info reply has arrived before the order is
            // submitted.
            ServerStandIn.await(() -> ((TextView) pay.findViewById(R.id.tv_usable_balance)).length() > 0);
            pay.findViewById(R.id.tv_submit).performClick();
            CheckTradePasswordActivity check = Robolectric.buildActivity(CheckTradePasswordActivity.class,
                    shadowOf(pay).getNextStartedActivity()).setup().visible().get();
            ViewGroup boxes = check.findViewById(R.id.pswView);
            ServerStandIn.await(boxes::isShown);
            // The pixel widths are compared directly, so any margin that narrows the row of boxes
            // fails the check.
            assertEquals(((View) boxes.getParent()).getWidth(), boxes.getWidth());

            ((EditText) boxes.getChildAt(0)).setText("123456");
            // The 1310 reply leads to a dialog, which is dismissed so the tip and 忘记密码 beneath it
            // can be checked.
            ServerStandIn.await(() -> ShadowDialog.getLatestDialog() != null);
            ShadowDialog.getLatestDialog().dismiss();
            TextView tip = check.findViewById(R.id.pass_tips_tv);
            TextView forget = check.findViewById(R.id.tv_forget);
            assertTrue(tip.isShown() && tip.length() > 0 && forget.isShown() && forget.getHeight() > 0);
            assertEquals("忘记密码", forget.getText().toString());
            forget.performClick();
            VerificationCodeActivity codes = Robolectric.buildActivity(VerificationCodeActivity.class,
                    shadowOf(check).getNextStartedActivity()).setup().visible().get();

            TextView send = codes.findViewById(R.id.tv_verify);
            String ask = codes.getString(R.string.receive_verification_code1);
            // There are two rounds, because the second press is what proves a code can be asked
            // for again after a countdown ends.
            for (int asked = 1; asked <= 2; asked++) {
                send.performClick();
                // asked changes every round, so its value is copied into an effectively final
                // local that the lambda can use.
                int sent = asked;
                // Both conditions are needed: the log must hold exactly asked code requests, and
                // the button text must have left the ask label, which shows the countdown started.
                ServerStandIn.await(() -> sends(server) == sent && !ask.contentEquals(send.getText()));
                // The countdown ticks on a java.util.Timer in real time: it is brought to its last
                // second rather than waited out for 60 s.
                Field countdown = VerificationCodeActivity.class.getDeclaredField("countdown");
                countdown.setAccessible(true);
                // Setting countdown to 1 leaves a single tick. The reflection depends on the field
                // keeping this exact name and an int type.
                countdown.setInt(codes, 1);
                ServerStandIn.await(() -> ask.contentEquals(send.getText()));
            }
        } finally {
            UserDataManager.Companion.getInstance().removeUserInfo(user);
            LoginDataManager.Companion.getIns().clearLoginInfo();
        }
    }

    /**
     * Counts every logged request to /api/send_verify_code, so each repeated send adds one; any
     * failure to read the log is rethrown unchecked.
     */
    private static long sends(ServerStandIn server) {
        try {
            return server.requests().stream().filter(r -> "/api/send_verify_code".equals(r.optString("path"))).count();
        } catch (Exception e) {
            throw new IllegalStateException(e);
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
