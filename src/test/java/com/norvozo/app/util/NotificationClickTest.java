/*
 * Drives NotificationUtil.execNotifyClick with a push payload stored through
 * TUIOfflinePushManager.setNotify, then reads which activity, if any, the application started.
 * Both tests first store a user in the UserDataManager singleton. They clear it in finally,
 * because the singleton outlives each test. The chat test also starts ServerStandIn and logs in to
 * the IM SDK before the click. After the click, each test idles the main looper so that posted
 * work runs before the started intent is read.
 */
package com.norvozo.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.norvozo.app.ServerStandIn;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.tuiofflinepush.TUIOfflinePushManager;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;
import com.tool.common.user.UserDataManager;
import com.tool.common.user.entity.UserModel;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A tapped offline push that MainActivity hands to NotificationUtil.execNotifyClick: one from a
 * user whose payload carries no chatType opens the one-to-one chat with that user.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationClickTest {

    @Test
    public void pushWithoutChatTypeOpensTheSendersChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserModel user = new UserModel();
        user.setId("7");
        user.setUser_type("personal");
        UserDataManager.Companion.getIns().setUserInfo(user);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // Logs in as u7 with a null callback. The idle that follows lets anything the login
            // posted to the main thread run before the push is set.
            V2TIMManager.getInstance().loginUser("u7", "sig-7", null);
            shadowOf(Looper.getMainLooper()).idle();
            // The payload has notify_type chat and sender u8 but no chatType field, which is the
            // case this test covers.
            TUIOfflinePushManager.setNotify("{\"entity\":{\"notify_type\":\"chat\",\"sender\":\"u8\"}}");
            NotificationUtil.execNotifyClick(app);
            // Two seconds of looper time let delayed posts from the click run.
            // getNextStartedActivity then removes the first intent the application started and
            // returns it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Intent chat = shadowOf(app).getNextStartedActivity();
            assertEquals(TUIC2CChatActivity.class.getName(), chat.getComponent().getClassName());
            // The ChatInfo is read under the activity's CHAT_INFO key, and its id must be the
            // sender from the payload.
            assertEquals("u8", ((ChatInfo) chat.getSerializableExtra(TUIC2CChatActivity.CHAT_INFO)).getId());
        } finally {
            UserDataManager.Companion.getIns().clearUserInfo();
        }
    }

    @Test
    public void linkPushWithEmptyTypeOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        UserModel user = new UserModel();
        user.setId("7");
        UserDataManager.Companion.getIns().setUserInfo(user);
        try {
            // A url push whose link ends with an empty type parameter. The test passes only if
            // nothing is started.
            TUIOfflinePushManager.setNotify("{\"entity\":{\"notify_type\":\"url\","
                    + "\"notify_content\":\"norvozo://community/detail?trendsId=12&type=\"}}");
            NotificationUtil.execNotifyClick(app);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // A null result means no activity was started during the two idled seconds.
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            UserDataManager.Companion.getIns().clearUserInfo();
        }
    }
}
