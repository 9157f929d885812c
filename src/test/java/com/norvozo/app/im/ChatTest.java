/*
 * Three tests run the app's IMTools helpers against the IM SDK's V2TIMManager, with ServerStandIn
 * serving the 8500 chat signature. The first logs in through IMTools.imInit, sends a C2C text and
 * reads the conversation list. The second shares a file to three groups and counts how many times
 * the batch callback ends. The third creates 101 groups and checks that MainActivity's message tab
 * lists all of them. newGroup makes each group as whichever IM user is logged in at that moment,
 * so the loginUser calls before it decide which groups the user belongs to.
 */
package com.norvozo.app.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.hall.MainActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tool.common.entity.interfaces.GPCallback;
import com.tool.common.entity.interfaces.GPCallbackData;
import com.tool.common.login.entity.LoginInfo;
import com.tool.common.login.manager.LoginDataManager;
import com.tool.common.user.UserDataManager;
import com.tool.common.user.entity.UserModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's chat: IMTools.imInit fetches the chat signature from the server (action 8500) and
 * logs the user in to the IM SDK (the Tencent IM stand-in); a text sent to another user with
 * IMTools.sendC2CChat then heads that user's conversation in IMTools.getConversationList.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Test
    public void sentTextReachesTheConversationList() throws Exception {
        UserModel user = new UserModel();
        user.setId("7");
        user.setUser_type("personal");
        user.setNick_name("Ann");
        UserDataManager.Companion.getIns().setUserInfo(user);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            server.reply(8500, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"im_id\":\"u7\",\"signature\":\"sig-7\",\"appid\":1400000001}}");
            // Holds the outcome of the last call; null means no callback yet, which the await
            // waits on, and an error is kept as text so a failed assertion shows its code and
            // message.
            AtomicReference<String> state = new AtomicReference<>();
            IMTools.imInit(new TUICallback() {
                @Override public void onSuccess() { state.set("in"); }
                @Override public void onError(int code, String message) { state.set("error " + code + " " + message); }
            });
            ServerStandIn.await(() -> state.get() != null);
            assertEquals("in", state.get());
            // imInit stores the im_id from the 8500 reply, u7, on the current user.
            assertEquals("u7", UserDataManager.Companion.getIns().getUserInfo().getIm_id());
            assertFalse(server.bodies(8500).isEmpty());

            // Reset so the next await waits for the send's callback, not imInit's.
            state.set(null);
            IMTools.sendC2CChat("u8", "Hello", false, new GPCallback() {
                @Override public void onSuccess() { state.set("sent"); }
                @Override public void onError(int code, String message) { state.set("error " + code + " " + message); }
            });
            ServerStandIn.await(() -> state.get() != null);
            assertEquals("sent", state.get());

            AtomicReference<Object> conversations = new AtomicReference<>();
            IMTools.getConversationList(new GPCallbackData() {
                @Override public void onSuccess(Object data) { conversations.set(data); }
                @Override public void onError(int code, String message) { conversations.set(message); }
            });
            ServerStandIn.await(() -> conversations.get() != null);
            @SuppressWarnings("unchecked")
            V2TIMConversation chat = ((List<V2TIMConversation>) conversations.get()).get(0);
            assertEquals("u8", chat.getUserID());
            assertEquals("Hello", chat.getLastMessage().getTextElem().getText());
        } finally {
            UserDataManager.Companion.getIns().clearUserInfo();
        }
    }

    /**
     * A file shared to three group chats, one the user is not in and two the user is in, ends the
     * batch once (one send error, two successes).
     */
    @Test
    public void fileSharedToThreeGroupsEndsOnce() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            List<V2TIMConversation> groups = new ArrayList<>();
            // The first group is made while logged in as u9, so u7 is not in it; the switch to u7
            // makes the other two u7's groups, giving one send error and two successes.
            V2TIMManager.getInstance().loginUser("u9", "sig-9", null);
            groups.add(newGroup());
            V2TIMManager.getInstance().loginUser("u7", "sig-7", null);
            groups.add(newGroup());
            groups.add(newGroup());
            File file = File.createTempFile("cv-", ".pdf");
            // Success and error both count, so a batch that ended once per group would give 3
            // instead of 1.
            AtomicInteger ends = new AtomicInteger();
            IMTools.batchCustomMsgSend(Collections.singletonList("{}"), groups, "", "分享成功", file.getPath(), new GPCallback() {
                @Override public void onSuccess() { ends.incrementAndGet(); }
                @Override public void onError(int code, String message) { ends.incrementAndGet(); }
            });
            // Idling runs the queued callbacks, so the count is final when it is asserted.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, ends.get());
        }
    }

    /** MainActivity's message tab lists every conversation, also beyond the first page of 100. */
    @Test
    public void messageTabListsMoreThanOnePageOfConversations() throws Exception {
        LoginInfo login = new LoginInfo();
        login.setToken("token-1");
        LoginDataManager.Companion.getIns().setLoginInfo(login);
        UserModel user = new UserModel();
        user.setId("31");
        user.setUser_type("personal");
        UserDataManager.Companion.getIns().setUserInfo(user);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            server.reply(8500, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"im_id\":\"u31\",\"signature\":\"sig-31\",\"appid\":1400000001}}");
            V2TIMManager.getInstance().loginUser("u31", "sig-31", null);
            // 101 groups is one more than a page of 100, so a tab that loaded only the first page
            // would show 100.
            for (int i = 0; i < 101; i++) {
                V2TIMManager.getGroupManager().createGroup(new V2TIMGroupInfo(), null);
            }
            shadowOf(Looper.getMainLooper()).idle();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.item_msg).performClick();
            // The wait ends when any row is there; the assertion then requires all 101.
            ServerStandIn.await(() -> conversationRows(main) > 0);
            assertEquals(101, conversationRows(main));
            main.finish();
        } finally {
            LoginDataManager.Companion.getIns().clearLoginInfo();
            UserDataManager.Companion.getIns().clearUserInfo();
        }
    }

    /** The rows of the message tab's conversation list. */
    private static int conversationRows(MainActivity main) {
        // Returns 0 while conversation_base is missing or has no children; otherwise its first
        // child is taken as the RecyclerView, and the adapter's item count is used rather than the
        // laid-out rows.
        View base = main.findViewById(R.id.conversation_base);
        if (!(base instanceof ViewGroup) || ((ViewGroup) base).getChildCount() == 0) return 0;
        return ((RecyclerView) ((ViewGroup) base).getChildAt(0)).getAdapter().getItemCount();
    }

    /**
     * Creates a group; in the success callback it lists up to 1500 conversations and keeps the one
     * whose group ID equals the new group's id. Idling the main looper runs both callbacks before
     * made is read, and the result is null when nothing matches or either call fails.
     */
    private static V2TIMConversation newGroup() {
        AtomicReference<Object> made = new AtomicReference<>();
        V2TIMManager.getGroupManager().createGroup(new V2TIMGroupInfo(), new V2TIMValueCallback<String>() {
            @Override public void onSuccess(String id) {
                V2TIMManager.getConversationManager().getConversationList(0, 1500, new V2TIMValueCallback<V2TIMConversationResult>() {
                    @Override public void onSuccess(V2TIMConversationResult result) {
                        for (V2TIMConversation c : result.getConversationList()) if (id.equals(c.getGroupID())) made.set(c);
                    }
                    @Override public void onError(int code, String message) { }
                });
            }
            @Override public void onError(int code, String message) { }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return (V2TIMConversation) made.get();
    }
}
