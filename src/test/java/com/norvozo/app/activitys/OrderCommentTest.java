/*
 * Drives one buyer's comment from end to end under Robolectric. The test logs in, writes the
 * server's replies for the order, the tags and the comment, and opens the order details. It
 * follows the comment button to PersonalCommentActivity, checks where its controls sit, submits,
 * and runs the recorded NewCommentService by hand before checking the request and the next screen.
 * The helper reply and the helper sent both work on the one server opened in the test's try block.
 */
package com.norvozo.app.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.personalcenter.CommentSuccessActivity;
import com.norvozo.app.personalcenter.OrderDetailsActivity;
import com.norvozo.app.service.NewCommentService;
import com.norvozo.app.widget.DynamicTagFlowLayout;
import com.tool.common.login.entity.LoginInfo;
import com.tool.common.login.manager.LoginDataManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A bought skill's order offers 评论: the evaluate screen shows the comment box, the stars, the
 * three tags the five stars fetch (/api/comment_flags), the picture grid, the show-as-post row
 * and 提交 on screen; 提交 with text starts NewCommentService, whose run sends /api/add_comment,
 * and the success screen opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class OrderCommentTest {

    @Test
    public void fiveStarsAndTextGoOutAsTheOrdersComment() throws Exception {
        // The login lives in a shared singleton, and the finally block clears it so later tests do
        // not start logged in.
        LoginInfo login = new LoginInfo();
        login.setToken("token-1");
        LoginDataManager.Companion.getIns().setLoginInfo(login);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            reply(server, "order_detail", "{\"Code\":\"1\",\"Msg\":\"ok\",\"Data\":{\"OrderId\":\"A1\",\"PartType\":\"1\",\"PartId\":\"P9\","
                    + "\"Title\":\"Piano lessons\",\"PriceStr\":\"10/h\",\"IsBuyer\":\"1\",\"OrderStatus\":\"4\",\"IsComment\":\"0\","
                    + "\"CouldCancel\":\"0\",\"ServiceType\":\"\",\"AuthorsName\":\"Ann\",\"AnotherName\":\"Bob\",\"OrderRemark\":\"\","
                    + "\"CounponPrice\":\"\",\"PayPrice\":\"10\",\"IsSure\":\"1\",\"sureStatus\":\"true\",\"OnComplaint\":\"0\","
                    + "\"Complaint\":\"0\",\"Isdeal\":\"0\",\"newCommontStatus\":\"1\",\"acceptMemberAuth\":\"1\",\"serverRecord\":[]}}");
            // Flage holds three comma-separated flags, which is why the wait below expects exactly
            // three children in the tag layout.
            reply(server, "comment_flags", "{\"Code\":\"1\",\"Msg\":\"ok\",\"Data\":{\"Flage\":\"准时,耐心,专业\"}}");
            reply(server, "add_comment", "{\"Code\":\"1\",\"Msg\":\"ok\"}");

            Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class)
                    .putExtra("OrderId", "A1").putExtra("PartType", "1");
            OrderDetailsActivity order = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
            TextView title = order.findViewById(R.id.tv_order_title);
            ServerStandIn.await(() -> "Piano lessons".contentEquals(title.getText()));
            order.findViewById(R.id.comment_button).performClick();
            Intent next = shadowOf(order).getNextStartedActivity();
            assertEquals(PersonalCommentActivity.class.getName(), next.getComponent().getClassName());

            PersonalCommentActivity comment = Robolectric.buildActivity(PersonalCommentActivity.class, next).setup().visible().get();
            ((RatingBar) comment.findViewById(R.id.rating)).setRating(5f);
            DynamicTagFlowLayout tags = comment.findViewById(R.id.tag_custom);
            // The wait needs three tags and a positive height, because tags that are added but not
            // yet laid out would fail the bounds checks that follow.
            ServerStandIn.await(() -> tags.getChildCount() == 3 && tags.getHeight() > 0);
            // The decor view's height is the window's bottom edge. The 360x640 dp xxhdpi
            // qualifiers give three pixels per dp, so the window is at most 1920 pixels tall.
            int bottom = comment.getWindow().getDecorView().getHeight();
            // Each listed control must be shown, have a non-zero size and end inside the window,
            // so none is pushed off the bottom; at[1] is the control's top edge in the window.
            for (int id : new int[] {R.id.mEdit, R.id.rating, R.id.tag_custom, R.id.sendtoptic_recycler,
                    R.id.ly_isShowDynamic, R.id.newskill_checkbox, R.id.submit_button}) {
                View v = comment.findViewById(id);
                int[] at = new int[2];
                v.getLocationInWindow(at);
                assertTrue(v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && at[1] + v.getHeight() <= bottom);
            }
            TextView submit = comment.findViewById(R.id.submit_button);
            assertEquals("提交", submit.getText().toString());

            ((EditText) comment.findViewById(R.id.mEdit)).setText("讲得很清楚");
            submit.performClick();
            // The click posts its work to the main looper, and idling the looper runs that work so
            // the service start is recorded before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(NewCommentService.class.getName(), service.getComponent().getClassName());
            // Robolectric records a started service without running it, so the service is created
            // from the recorded Intent and handleIntent runs on the test thread.
            Robolectric.buildIntentService(NewCommentService.class, service).create().handleIntent();
            ServerStandIn.await(() -> sent(server) != null);
            // The body is form-encoded: order A1 goes out as Orderid=A1 and the five stars as
            // Score=5, and the body itself serves as the failure message.
            assertTrue(sent(server), sent(server).contains("Orderid=A1") && sent(server).contains("Score=5"));
            // peekNextStartedActivity only looks at the Intent, so the assertion below can still
            // take the same Intent with getNextStartedActivity.
            ServerStandIn.await(() -> shadowOf(comment).peekNextStartedActivity() != null);
            assertEquals(CommentSuccessActivity.class.getName(),
                    shadowOf(comment).getNextStartedActivity().getComponent().getClassName());
        } finally {
            LoginDataManager.Companion.getIns().clearLoginInfo();
        }
    }

    /**
     * Writes a canned reply as api/<call>.json under the server's replies directory, which matches
     * the /api/<call> path in the request log. mkdirs creates the api folder on first use.
     */
    private static void reply(ServerStandIn server, String call, String json) throws Exception {
        File file = new File(server.replies, "api/" + call + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** The body of the comment sent to the server, or null before one is sent. */
    private static String sent(ServerStandIn server) {
        try {
            // Returns the body of the first logged request to /api/add_comment. optString gives a
            // default instead of throwing when a key is missing, so a request without a path is
            // skipped.
            for (JSONObject request : server.requests()) {
                if ("/api/add_comment".equals(request.optString("path"))) return request.optString("body");
            }
            return null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
