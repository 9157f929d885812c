/*
 * Signs in to chat with IMTools, using the signature reply that also carries two common phrases,
 * and opens a one-to-one chat through ContactStartChatUtils. It works the input bar by child
 * position: the 常用语 button, the text field and the send button. Picking the second phrase fills
 * the field, and sending adds it as the last message and clears the field. The conversation list
 * is then fetched to check the chat now leads it with that text. One AtomicReference carries each
 * async result and is reset between the two waits.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.norvozo.app.ServerStandIn;
import com.norvozo.app.im.IMTools;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;
import com.tencent.qcloud.tuikit.tuicontact.classicui.util.ContactStartChatUtils;
import com.tool.common.entity.interfaces.GPCallbackData;
import com.tool.common.user.UserDataManager;
import com.tool.common.user.entity.UserModel;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The user's common phrases, which come with the chat signature (action 8500), are offered by the
 * chat's 常用语 button; the one picked goes into the text field, and Send sends it to the chat,
 * whose conversation it then heads.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatPhrasesTest {

    @Test
    public void pickedPhraseIsSent() throws Exception {
        UserModel user = new UserModel();
        user.setId("7");
        user.setUser_type("personal");
        UserDataManager.Companion.getIns().setUserInfo(user);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // The two phrases arrive in this order, so list position 1 is 方便聊聊吗？.
            server.reply(8500, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"im_id\":\"u7\",\"signature\":\"sig-7\","
                    + "\"appid\":1400000001,\"common_phrases\":[\"你好\",\"方便聊聊吗？\"]}}");
            AtomicReference<Object> state = new AtomicReference<>();
            // Either callback sets state, so the await ends on success or error alike.
            IMTools.imInit(new TUICallback() {
                @Override public void onSuccess() { state.set("in"); }
                @Override public void onError(int code, String message) { state.set(message); }
            });
            ServerStandIn.await(() -> state.get() != null);

            ContactStartChatUtils.startChatActivity("u8", 1, "Bob", "");
            TUIC2CChatActivity chat = Robolectric.buildActivity(TUIC2CChatActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
            // Child 3 of the chat view is the input bar, and the asserts below show its children
            // 0, 1 and 2 are the phrase button, the field and the send button.
            ViewGroup inputBar = (ViewGroup) ((ViewGroup) chat.getChatView()).getChildAt(3);
            Button phrases = (Button) inputBar.getChildAt(0);
            assertEquals("常用语", phrases.getText().toString());
            phrases.performClick();
            ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            assertEquals(2, list.getCount());
            // Position 1 picks the second phrase.
            list.performItemClick(list.getChildAt(1), 1, 1);
            EditText input = (EditText) inputBar.getChildAt(1);
            assertEquals("方便聊聊吗？", input.getText().toString());
            inputBar.getChildAt(2).performClick();
            List<TUIMessageBean> messages = chat.getChatView().getPresenter().getMessages();
            // The message list fills after the send goes out, so the test polls until the last
            // entry shows the phrase.
            ServerStandIn.await(() -> !messages.isEmpty()
                    && "方便聊聊吗？".equals(messages.get(messages.size() - 1).onGetDisplayString()));
            assertEquals("", input.getText().toString());

            // Clearing state keeps the earlier "in" from ending the next wait at once.
            state.set(null);
            IMTools.getConversationList(new GPCallbackData() {
                @Override public void onSuccess(Object data) { state.set(data); }
                @Override public void onError(int code, String message) { state.set(message); }
            });
            ServerStandIn.await(() -> state.get() != null);
            @SuppressWarnings("unchecked")
            V2TIMConversation head = ((List<V2TIMConversation>) state.get()).get(0);
            assertEquals("u8", head.getUserID());
            assertEquals("方便聊聊吗？", head.getLastMessage().getTextElem().getText());
            chat.finish();
        } finally {
            // The user is cleared even if a step fails, so later tests don't inherit it.
            UserDataManager.Companion.getIns().clearUserInfo();
        }
    }
}
