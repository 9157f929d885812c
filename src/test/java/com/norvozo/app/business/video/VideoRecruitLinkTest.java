package com.norvozo.app.business.video;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A user's short videos, opened as the favourites list opens them, ask for the user's list
 * (action 9102); a company's video shows its link to the recruiting page.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoRecruitLinkTest {

    @Test
    public void aLinkWithoutItsPageTellsTheQueryFailed() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // page type 2 opens company_url, which this video's recruit info lacks
            server.reply(9102, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":[{\"positionId\":5,\"memberId\":\"3\","
                    + "\"sendUserId\":\"3\",\"sendUserType\":1,\"sendUserName\":\"Acme\",\"pageType\":2,"
                    + "\"recruitInfo\":\"{\\\"detail_url\\\":\\\"https://jobs.example/1\\\"}\",\"videoTitle\":\"Our office\","
                    + "\"videoUrl\":\"http://localhost/v.mp4\"}]}}");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlaySingTabActivity.class)
                    .putExtra("vertical_pos", 0).putExtra("title", "").putExtra("user_id", "3").putExtra("data_type", 2);
            VideoPlaySingTabActivity page = Robolectric.buildActivity(VideoPlaySingTabActivity.class, intent).setup().get();
            View[] link = new View[1];
            ServerStandIn.await(() -> (link[0] = shownLink(page.getWindow().getDecorView())) != null);
            assertEquals("查看招聘信息 >", ((TextView) link[0]).getText().toString());

            link[0].performClick();
            assertEquals("查询失败", ShadowToast.getTextOfLatestToast());
            page.finish();
        }
    }

    private static View shownLink(View root) {
        for (View v : root.getTouchables()) {
            if (v.getId() == R.id.tv_link_page && v.isShown()) return v;
        }
        return null;
    }
}
