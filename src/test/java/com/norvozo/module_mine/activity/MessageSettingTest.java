/*
 * Drives the message-setting page end to end in Robolectric. It stores a login and user in the
 * shared managers and has ServerStandIn answer action 8500 so the home screen can sign in to chat.
 * It then opens the page through the router, turns the switch on, sets both wheels and confirms.
 * The page is then finished and opened again, so the check shows the period was read back rather
 * than held by the first page. Touches are raw down and up events built by tap, and each step
 * idles the main looper so posted UI work runs before the next check.
 */
package com.norvozo.module_mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.norvozo.app.ServerStandIn;
import com.norvozo.app.hall.MainActivity;
import com.norvozo.module_mine.R;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tool.common.login.entity.LoginInfo;
import com.tool.common.login.manager.LoginDataManager;
import com.tool.common.manager.PageJumpManager;
import com.tool.common.user.UserDataManager;
import com.tool.common.user.entity.UserModel;
import com.xuexiang.xui.widget.picker.wheelview.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * 消息设置's do-not-disturb period: with the switch on, a period picked on the time row's wheels
 * (23:00 to 06:00) shows on the row once 确定 is tapped, and shows again when the page is reopened.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageSettingTest {

    @Test
    public void pickedPeriodShowsAndIsKept() throws Exception {
        // The login and user singletons are filled before any page starts, and the finally block
        // clears both so later tests start signed out.
        LoginInfo login = new LoginInfo();
        login.setToken("token-1");
        LoginDataManager.Companion.getIns().setLoginInfo(login);
        UserModel user = new UserModel();
        user.setId("7");
        user.setIm_id("im7");
        user.setUser_type("personal");
        user.setBasic_info_is_completed(true);
        UserDataManager.Companion.getIns().setUserInfo(user);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // The reply carries the chat id and signature the home screen uses to sign in, and the
            // other fields complete the reply's data.
            server.reply(8500, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"im_id\":\"im7\",\"signature\":\"sig\",\"appid\":1400000001,"
                    + "\"create_group\":true,\"forward_multiple_num\":9,\"common_phrases\":[],\"greetings\":[]}}");
            // the home screen signs in to chat, where the setting is kept
            Robolectric.buildActivity(MainActivity.class).setup();
            // Waiting on the chat SDK's login user makes sure sign-in has finished before the
            // setting is written.
            ServerStandIn.await(() -> V2TIMManager.getInstance().getLoginUser() != null);

            MessageSettingActivity page = open();
            // k is 0 here, so the tap lands on the switch's centre.
            tap(page.findViewById(R.id.switchButton), 0);
            page.findViewById(R.id.tv_no_disturb_time).performClick();
            // Gives the time picker half a second to open before its wheels are looked up.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            WheelView start = page.findViewById(R.id.options1);
            WheelView end = page.findViewById(R.id.options2);
            tap(start, 1);   // 22:00 -> 23:00, which starts the end wheel at 00:00
            // Two taps three rows down turn the end wheel six rows, from 00:00 through 03:00 to
            // 06:00.
            tap(end, 3);
            tap(end, 3);     // 06:00
            page.findViewById(R.id.btnSubmit).performClick();
            // Once 确定 is tapped the picker is gone, so its button no longer resolves from the
            // page.
            assertNull(page.findViewById(R.id.btnSubmit));
            assertEquals("23:00 — 06:00", ((TextView) page.findViewById(R.id.tv_no_disturb_time)).getText().toString());
            // With the first page finished, the second check can only pass if the period was saved
            // and read back.
            page.finish();

            MessageSettingActivity again = open();
            // The time row is visible only if the switch state also survived, so this checks the
            // switch as well as the period.
            assertEquals(View.VISIBLE, again.findViewById(R.id.cl_no_disturb_time).getVisibility());
            assertEquals("23:00 — 06:00", ((TextView) again.findViewById(R.id.tv_no_disturb_time)).getText().toString());
        } finally {
            LoginDataManager.Companion.getIns().clearLoginInfo();
            UserDataManager.Companion.getIns().clearUserInfo();
        }
    }

    /** 设置's 消息设置 cell opens the page through the router. */
    private static MessageSettingActivity open() throws Exception {
        PageJumpManager.Mine.openMessageSettingPage();
        // peek leaves the recorded start in place so the await can poll it, and
        // getNextStartedActivity below then takes it, leaving the queue empty for the next open.
        ServerStandIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MessageSettingActivity page = Robolectric.buildActivity(MessageSettingActivity.class, next).setup().get();
        // One second of looper time lets the page run its startup work, such as showing the saved
        // setting, before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return page;
    }

    /** A tap at the view's centre, or k rows below a wheel's centre, which turns the wheel by k. */
    private static void tap(View view, int k) {
        // One seventh of the height is taken as one wheel row. For a 700 px wheel and k = 1, y =
        // 350 + 100 = 450, one row under the centre, and k = 0 gives the centre.
        float y = view.getHeight() / 2f + k * view.getHeight() / 7f;
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point, 50 ms apart, read as a tap rather than a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, view.getWidth() / 2f, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
