/*
 * Drives two launches of MainActivity for a logged-in personal user. The first logs into the IM
 * SDK with the 8500 reply, goes to the mine tab, opens SharePersonalActivity from the QR mark and
 * copies the card. The second launch shows a CommandDialog, and its confirm starts a chat whose
 * ChatInfo must carry the im_id from 8500. The login and user managers are set before any page and
 * cleared in finally.
 */
package com.norvozo.app.business.router.clipboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.hall.MainActivity;
import com.norvozo.app.im.SharePersonalActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tool.common.login.entity.LoginInfo;
import com.tool.common.login.manager.LoginDataManager;
import com.tool.common.user.UserDataManager;
import com.tool.common.user.entity.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The personal card's 复制 puts the card's command on the clipboard; the app, opened again, reads
 * it (MainActivity's first resume) and its dialog's confirm opens the chat with the card's user.
 */
@RunWith(RobolectricTestRunner.class)
public class CardCommandTest {

    @Test
    public void pastedCardCommandOpensTheChat() throws Exception {
        LoginInfo login = new LoginInfo();
        login.setToken("token-1");
        LoginDataManager.Companion.getIns().setLoginInfo(login);
        UserModel user = new UserModel();
        user.setId("7");
        user.setUser_type("personal");
        UserDataManager.Companion.getIns().setUserInfo(user);
        Application app = RuntimeEnvironment.getApplication();
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // 8500 supplies the IM id, signature and app id; its im_id u7 is the only source of
            // the id the chat is later expected to carry.
            server.reply(8500, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"im_id\":\"u7\",\"signature\":\"s\",\"appid\":1400000001}}");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The mine tab is touched only after V2TIMManager reports a logged-in user.
            ServerStandIn.await(() -> V2TIMManager.getInstance().getLoginUser() != null);
            main.findViewById(R.id.item_mine).performClick();
            // The mine tab's views exist only after the click, so the test waits for ivQrcode
            // before clicking it.
            ServerStandIn.await(() -> main.findViewById(R.id.ivQrcode) != null);
            main.findViewById(R.id.ivQrcode).performClick();
            // The card page is built from the intent MainActivity started, as a real tap would
            // open it.
            SharePersonalActivity card = Robolectric.buildActivity(SharePersonalActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            card.findViewById(R.id.llCopy).performClick();
            ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
            // The test goes on only once the clipboard holds a primary clip.
            ServerStandIn.await(clipboard::hasPrimaryClip);

            // A fresh MainActivity is the reopened app; the clipboard still holds the clip copied
            // above.
            Robolectric.buildActivity(MainActivity.class).setup();
            ServerStandIn.await(() -> ShadowDialog.getLatestDialog() instanceof CommandDialog);
            ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
            // The chat intent is looked for on the application's shadow; peek leaves it in place
            // for the next line to take.
            ServerStandIn.await(() -> shadowOf(app).peekNextStartedActivity() != null);
            // The chat intent carries a serializable ChatInfo under chatInfo.
            ChatInfo chat = (ChatInfo) shadowOf(app).getNextStartedActivity().getSerializableExtra("chatInfo");
            assertEquals("u7", chat.getId());
        } finally {
            LoginDataManager.Companion.getIns().clearLoginInfo();
            UserDataManager.Companion.getIns().clearUserInfo();
        }
    }
}
