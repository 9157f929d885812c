/*
 * Tests the short video pages. The first answers 9102 with one company video whose pageType is 2
 * and whose recruitInfo, a JSON string, holds only detail_url; it opens VideoPlaySingTabActivity
 * for user 3 and expects the link's click to show the failure toast. The second shows
 * VideoCommentDialog with comments (9110) and replies (9111), taps the reply hint, dismisses
 * before the replies come, shows the dialog again and expects a second tap to bring the reply.
 * Both helpers search the touchable views under a decor view, finding rows by text or id rather
 * than by position.
 */
package com.norvozo.app.business.video;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.beans.VideoResultBean;
import com.norvozo.app.business.video.comment.VideoCommentDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * A user's short videos, opened as the favourites list opens them, ask for the user's list
 * (action 9102); a company's video shows its link to the recruiting page.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoRecruitLinkTest {

    @Test
    public void aLinkWithoutItsPageTellsTheQueryFailed() throws Exception {
        // recruitInfo is a JSON string inside the JSON reply, hence the doubled escapes.
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // page type 2 opens company_url, which this video's recruit info lacks
            server.reply(9102, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":[{\"positionId\":5,\"memberId\":\"3\","
                    + "\"sendUserId\":\"3\",\"sendUserType\":1,\"sendUserName\":\"Acme\",\"pageType\":2,"
                    + "\"recruitInfo\":\"{\\\"detail_url\\\":\\\"https://jobs.example/1\\\"}\",\"videoTitle\":\"Our office\","
                    + "\"videoUrl\":\"http://localhost/v.mp4\"}]}}");
            // user_id 3 matches the video's memberId and sendUserId; vertical_pos 0 picks the only
            // video.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlaySingTabActivity.class)
                    .putExtra("vertical_pos", 0).putExtra("title", "").putExtra("user_id", "3").putExtra("data_type", 2);
            VideoPlaySingTabActivity page = Robolectric.buildActivity(VideoPlaySingTabActivity.class, intent).setup().get();
            View[] link = new View[1];
            // The assignment inside the condition keeps the view found by the last poll for the
            // lines below.
            ServerStandIn.await(() -> (link[0] = shownLink(page.getWindow().getDecorView())) != null);
            // The text must match exactly, including the trailing arrow.
            assertEquals("查看招聘信息 >", ((TextView) link[0]).getText().toString());

            link[0].performClick();
            // The toast is read right after the click, with no wait in between.
            assertEquals("查询失败", ShadowToast.getTextOfLatestToast());
            page.finish();
        }
    }

    @Test
    public void repliesDroppedByClosingTheCommentsOpenAgain() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // replyNum 2 is the count the expand hint shows.
            server.reply(9110, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":[{\"id\":8,\"content\":\"Nice\",\"replyNum\":2}]}}");
            // The single reply belongs to comment 8, the comment above.
            server.reply(9111, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":[{\"id\":9,\"commentId\":8,\"replayContent\":\"Thanks\"}]}}");
            VideoResultBean.DataDTO.ListDTO video = new VideoResultBean.DataDTO.ListDTO();
            video.setPositionId(5);
            // A bare Activity hosts the dialog, and positionId 5 is the only field set on the
            // video.
            VideoCommentDialog comments = new VideoCommentDialog(Robolectric.buildActivity(Activity.class).setup().get());
            comments.setVideoData(video);
            comments.show();
            View[] hint = new View[1];
            // The hint row is matched by its full text, count included.
            ServerStandIn.await(() -> (hint[0] = row(comments, "展开2条回复")) != null);
            hint[0].performClick();
            // Dismissing right after the tap, while the reply request is out, is the case under
            // test.
            comments.dismiss(); // before the replies come
            comments.show();
            // The same dialog shown again must bring the hint back, and a new tap must show the
            // reply.
            ServerStandIn.await(() -> (hint[0] = row(comments, "展开2条回复")) != null);
            hint[0].performClick();
            ServerStandIn.await(() -> row(comments, "Thanks") != null);
        }
    }

    /** The shown row that holds this text. */
    private static View row(Dialog dialog, String text) {
        // getTouchables lists the views that take touches; each one's subtree is searched for the
        // text.
        for (View v : dialog.getWindow().getDecorView().getTouchables()) {
            ArrayList<View> found = new ArrayList<>();
            v.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            // A hidden row is skipped even if it holds the text; the first shown match is
            // returned.
            if (v.isShown() && !found.isEmpty()) return v;
        }
        return null;
    }

    private static View shownLink(View root) {
        for (View v : root.getTouchables()) {
            // Only a shown view with the link's id counts; null tells the caller's await the link
            // is not there yet.
            if (v.getId() == R.id.tv_link_page && v.isShown()) return v;
        }
        return null;
    }
}
