package com.norvozo.app.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.personalcenter.LoginActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The web screen's bridge opens a skill: the page's app://toSkill? link starts JobPageActivity
 * with the page id and type 1, which asks for the skill (/api/skill_detail) and shows it with
 * its cover in a 16:9 box across the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class JobPageTest {

    @Test
    public void theWebScreenOpensASkillWithItsCover() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            File reply = new File(server.replies, "api/skill_detail.json");
            reply.getParentFile().mkdirs();
            // The cover URL is set here, unlike in the second test's reply, because this test
            // checks the cover box.
            Files.write(reply.toPath(), ("{\"Code\":\"1\",\"Msg\":\"ok\",\"Data\":{\"SkillId\":\"5\","
                    + "\"PartType\":\"1\",\"Title\":\"Piano lessons\",\"MemberId\":\"3\","
                    + "\"IsCollect\":\"0\",\"isOverTime\":\"0\",\"coinType\":\"1\",\"Job\":\"Teacher\","
                    + "\"Describe\":\"Lessons at home\",\"Labels\":\"piano\",\"SkillVedioImage\":\"\","
                    + "\"SkillVedioPath\":\"\",\"backgroundImg\":\"http://localhost/cover.png\"}}")
                    .getBytes(StandardCharsets.UTF_8));

            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            HomeEventPlanActivity.startWithUrl(host, "http://localhost/page");
            HomeEventPlanActivity web = Robolectric.buildActivity(HomeEventPlanActivity.class,
                    shadowOf(host).getNextStartedActivity()).setup().get();
            WebView page = web.findViewById(R.id.webview_content);
            // The link's query is JSON with pageId 5; only the target class of the started intent
            // is checked here, and the id shows up below as SkillId=5 in the request body.
            shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "app://toSkill?{\"pageId\":\"5\"}");
            Intent next = shadowOf(web).getNextStartedActivity();
            assertEquals(JobPageActivity.class.getName(), next.getComponent().getClassName());

            JobPageActivity job = Robolectric.buildActivity(JobPageActivity.class, next).setup().get();
            TextView title = job.findViewById(R.id.user_name);
            // contentEquals compares directly with the CharSequence from getText; the wait ends
            // once the reply is bound to the view.
            ServerStandIn.await(() -> "Piano lessons".contentEquals(title.getText()));
            // Both the path and the form body must match, so a request for another call or another
            // skill does not satisfy the check.
            assertTrue(server.requests().stream().anyMatch(r -> "/api/skill_detail".equals(r.optString("path"))
                    && r.optString("body").contains("SkillId=5")));
            View cover = job.findViewById(R.id.fl_skill_cover);
            assertTrue(cover.isShown());
            // Uses integer math: for a width of 1080 pixels, 1080 * 9 / 16 is 607.5, truncated to
            // 607, and the view must be exactly that tall.
            assertEquals(job.getResources().getDisplayMetrics().widthPixels * 9 / 16, cover.getHeight());
            // The banner fills the cover box, so its height must equal the box's height.
            assertEquals(cover.getHeight(), job.findViewById(R.id.siv_banner_job).getHeight());
        }
    }

    @Test
    public void theLikeOfASkillWithNoLikeStateAsksALoggedOutUserToLogIn() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            File reply = new File(server.replies, "api/skill_detail.json");
            reply.getParentFile().mkdirs();
            // Same reply as above, but with an empty backgroundImg, since this test does not look
            // at the cover.
            Files.write(reply.toPath(), ("{\"Code\":\"1\",\"Msg\":\"ok\",\"Data\":{\"SkillId\":\"5\","
                    + "\"PartType\":\"1\",\"Title\":\"Piano lessons\",\"MemberId\":\"3\","
                    + "\"IsCollect\":\"0\",\"isOverTime\":\"0\",\"coinType\":\"1\",\"Job\":\"Teacher\","
                    + "\"Describe\":\"Lessons at home\",\"Labels\":\"piano\",\"SkillVedioImage\":\"\","
                    + "\"SkillVedioPath\":\"\",\"backgroundImg\":\"\"}}")
                    .getBytes(StandardCharsets.UTF_8));

            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            HomeEventPlanActivity.startWithUrl(host, "http://localhost/page");
            HomeEventPlanActivity web = Robolectric.buildActivity(HomeEventPlanActivity.class,
                    shadowOf(host).getNextStartedActivity()).setup().get();
            WebView page = web.findViewById(R.id.webview_content);
            shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "app://toSkill?{\"pageId\":\"5\"}");
            JobPageActivity job = Robolectric.buildActivity(JobPageActivity.class,
                    shadowOf(web).getNextStartedActivity()).setup().get();
            TextView title = job.findViewById(R.id.user_name);
            ServerStandIn.await(() -> "Piano lessons".contentEquals(title.getText()));

            // The tap comes only after the title shows, so the detail with IsCollect 0 is bound;
            // nothing in this test logs in, and the tap must lead to LoginActivity.
            job.findViewById(R.id.rl_ic_store).performClick();
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(job).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
