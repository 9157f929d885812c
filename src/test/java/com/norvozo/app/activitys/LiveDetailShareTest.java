/*
 * Builds the live room only up to create, sets its private detailBean with a backImage by
 * reflection, and calls its private shareListener's onShareInApp with a share bean. The
 * KeptMessage shadow replaces EMMessage's constructor, its text message factory and its
 * setAttribute. Building the chat message therefore runs none of the real constructor, and the
 * JSON attribute lands in the static field shared, which the test reads.
 */
package com.norvozo.app.activitys;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.adapter.message.EMAMessage;
import com.norvozo.app.Dialog.ShareDialogManager;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.beans.ChatroomDetailBean;
import com.norvozo.app.beans.ShareBean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * The older live room's share into the app's chat carries the share info's link as its link. The
 * chat SDK's message needs its native library, so a shadow of it keeps the share it is given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LiveDetailShareTest.KeptMessage.class)
public class LiveDetailShareTest {

    /**
     * This field is static because Robolectric, not the test, creates the shadow instance; it
     * holds the last JSONObject given to setAttribute and is not reset between tests.
     */
    static JSONObject shared;

    @Test
    public void theShareCarriesTheLink() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity.class).putExtra("chatroomId", "c1");
            LiveDetailActivity live = Robolectric.buildActivity(LiveDetailActivity.class, intent).create().get();
            // Set by hand, since the activity is only created and no detail reply is written.
            ReflectionHelpers.setField(live, "detailBean", new Gson().fromJson("{\"data\":{\"backImage\":\"b.png\"}}", ChatroomDetailBean.class));
            ShareBean bean = new ShareBean();
            bean.setShareUrl("https://live.example/c1");
            bean.setShareDesc("Come and watch");
            // Calls the listener the way a share into the app would.
            ReflectionHelpers.<ShareDialogManager.ShareCallback>getField(live, "shareListener").onShareInApp(bean);
            assertEquals("https://live.example/c1", shared.getString("shareUrl"));
        }
    }

    @Implements(EMMessage.class)
    public static class KeptMessage {
        /**
         * The empty body keeps the real constructor from running.
         */
        @Implementation
        protected void __constructor__(EMAMessage message) {
        }

        @Implementation
        protected static EMMessage createTxtSendMessage(String text, String to) {
            // Builds the message through the shadowed constructor with a null EMAMessage; the text
            // and the receiver are ignored.
            return ReflectionHelpers.callConstructor(EMMessage.class, ReflectionHelpers.ClassParameter.from(EMAMessage.class, null));
        }

        @Implementation
        protected void setAttribute(String key, JSONObject value) {
            // Only the last value is kept and the key is ignored, so any JSON attribute set after
            // the share would overwrite it.
            shared = value;
        }
    }
}
