package com.norvozo.app.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.tool.common.login.entity.LoginInfo;
import com.tool.common.login.manager.LoginDataManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The skill page's 更多评论 opens the skill's comments (SkillCommentActivity with its PartId and
 * PartType); a comment typed in the bottom row goes out (/api/add_skill_comment) on a tap of 发送,
 * and the row is emptied once the server takes it. A comment typed in the dialog of the add row
 * goes out on a tap of its 发布, and the dialog closes.
 */
@RunWith(RobolectricTestRunner.class)
public class SkillCommentSendTest {

    @Test
    public void aTypedCommentGoesOutOnATapOfSend() throws Exception {
        // The login is kept in a shared singleton, which the finally block clears even when an
        // assertion fails.
        LoginInfo login = new LoginInfo();
        login.setToken("token-1");
        LoginDataManager.Companion.getIns().setLoginInfo(login);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // The skill_detail reply is for SkillId 5, the same id the toSkill link carries as
            // pageId.
            reply(server, "skill_detail", "{\"Code\":\"1\",\"Msg\":\"ok\",\"Data\":{\"SkillId\":\"5\","
                    + "\"PartType\":\"1\",\"Title\":\"Piano lessons\",\"MemberId\":\"3\",\"IsCollect\":\"0\","
                    + "\"isOverTime\":\"0\",\"coinType\":\"1\",\"Job\":\"Teacher\",\"Describe\":\"Lessons at home\","
                    + "\"Labels\":\"piano\",\"SkillVedioImage\":\"\",\"SkillVedioPath\":\"\",\"backgroundImg\":\"\"}}");
            reply(server, "add_skill_comment", "{\"code\":\"1\",\"msg\":\"ok\"}");

            // The bare Activity serves only as a context for startWithUrl, and its recorded Intent
            // is what builds the web screen.
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            HomeEventPlanActivity.startWithUrl(host, "http://localhost/page");
            HomeEventPlanActivity web = Robolectric.buildActivity(HomeEventPlanActivity.class,
                    shadowOf(host).getNextStartedActivity()).setup().get();
            WebView page = web.findViewById(R.id.webview_content);
            // The client is called directly with no page loaded, standing in for a navigation to
            // the app link; the JSON after ? names the skill as pageId 5.
            shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "app://toSkill?{\"pageId\":\"5\"}");
            JobPageActivity job = Robolectric.buildActivity(JobPageActivity.class,
                    shadowOf(web).getNextStartedActivity()).setup().get();
            job.findViewById(R.id.tv_more).performClick();
            Intent next = shadowOf(job).getNextStartedActivity();
            assertEquals(SkillCommentActivity.class.getName(), next.getComponent().getClassName());

            SkillCommentActivity comments = Robolectric.buildActivity(SkillCommentActivity.class, next)
                    .setup().visible().get();
            EditText edit = comments.findViewById(R.id.send_comment_edit);
            View send = comments.findViewById(R.id.send_btn);
            // The send button must have a real size on screen, not merely exist in the layout.
            assertTrue(send.isShown() && send.getWidth() > 0 && send.getHeight() > 0);
            edit.setText("Patient teacher");
            send.performClick();
            // An emptied row is the sign that the server took the comment, so the log is checked
            // only after the row empties.
            ServerStandIn.await(() -> edit.getText().length() == 0);
            // Form encoding sends the space as '+', so "Patient teacher" appears as
            // Patient+teacher, and skillId=5 shows the id travelled from the link to the request.
            assertTrue(server.requests().stream().anyMatch(r -> "/api/add_skill_comment".equals(r.optString("path"))
                    && r.optString("body").contains("Patient+teacher") && r.optString("body").contains("skillId=5")));
        } finally {
            LoginDataManager.Companion.getIns().clearLoginInfo();
        }
    }

    @Test
    public void aCommentTypedInTheAddDialogGoesOut() throws Exception {
        LoginInfo login = new LoginInfo();
        login.setToken("token-1");
        LoginDataManager.Companion.getIns().setLoginInfo(login);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            reply(server, "skill_detail", "{\"Code\":\"1\",\"Msg\":\"ok\",\"Data\":{\"SkillId\":\"5\","
                    + "\"PartType\":\"1\",\"Title\":\"Piano lessons\",\"MemberId\":\"3\",\"IsCollect\":\"0\","
                    + "\"isOverTime\":\"0\",\"coinType\":\"1\",\"Job\":\"Teacher\",\"Describe\":\"Lessons at home\","
                    + "\"Labels\":\"piano\",\"SkillVedioImage\":\"\",\"SkillVedioPath\":\"\",\"backgroundImg\":\"\"}}");
            // The replies are written again here because each test starts its own server.
            reply(server, "add_skill_comment", "{\"code\":\"1\",\"msg\":\"ok\"}");

            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            HomeEventPlanActivity.startWithUrl(host, "http://localhost/page");
            HomeEventPlanActivity web = Robolectric.buildActivity(HomeEventPlanActivity.class,
                    shadowOf(host).getNextStartedActivity()).setup().get();
            WebView page = web.findViewById(R.id.webview_content);
            shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "app://toSkill?{\"pageId\":\"5\"}");
            JobPageActivity job = Robolectric.buildActivity(JobPageActivity.class,
                    shadowOf(web).getNextStartedActivity()).setup().get();
            job.findViewById(R.id.tv_more).performClick();
            SkillCommentActivity comments = Robolectric.buildActivity(SkillCommentActivity.class,
                    shadowOf(job).getNextStartedActivity()).setup().visible().get();

            // The add row opens a Dialog with its own send_comment_edit, which is found through
            // the dialog rather than the activity.
            comments.findViewById(R.id.rl_add_comment).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.send_comment_edit)).setText("Kind teacher");
            dialog.findViewById(R.id.btn_publish).performClick();
            // The text is looked for in its encoded form, Kind+teacher.
            ServerStandIn.await(() -> sent(server, "Kind+teacher"));
            // This is checked once the send is in the log, and by then the dialog must already be
            // closed.
            assertFalse(dialog.isShowing());
        } finally {
            LoginDataManager.Companion.getIns().clearLoginInfo();
        }
    }

    /**
     * Returns true once any /api/add_skill_comment body holds both the text and skillId=5. Any
     * failure to read the log is rethrown unchecked.
     */
    private static boolean sent(ServerStandIn server, String text) {
        try {
            return server.requests().stream().anyMatch(r -> "/api/add_skill_comment".equals(r.optString("path"))
                    && r.optString("body").contains(text) && r.optString("body").contains("skillId=5"));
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
