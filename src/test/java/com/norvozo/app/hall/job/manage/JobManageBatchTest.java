/*
 * Drives a logged-in company user from MainActivity's mine tab into JobManageActivity, with three
 * jobs served for action 8327, and then exercises the batch 下线. shownList and operateBar walk the
 * view tree depth-first to find the visible three-row job list and the JobManageOperateView. Login
 * and user data go into the LoginDataManager and UserDataManager singletons before any activity
 * starts, and the finally block clears them. The steps depend on their order: tv_right turns on
 * multi-select and shows the bar, tv_select picks or unpicks every row, and only the confirm
 * dialog's tv_right sends 8330.
 */
package com.norvozo.app.hall.job.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.hall.MainActivity;
import com.tool.common.entity.RoleBean;
import com.tool.common.login.entity.LoginInfo;
import com.tool.common.login.manager.LoginDataManager;
import com.tool.common.user.UserDataManager;
import com.tool.common.user.entity.UserModel;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A company user's mine tab -> 职位管理 with three online jobs (8327): 多选 shows the operate bar
 * with 下线 on the online tab; 下线 with none picked says 请选择职位, 选择 picks all three, and
 * 下线 on two picked jobs, confirmed, sends one 8330 with both ids.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class JobManageBatchTest {

    /**
     * Returns the first RecyclerView that is shown, holds exactly three child rows and has a
     * non-empty on-screen rect. The count of three ties the match to the three served jobs, so a
     * list that is still empty or off screen is passed over and the await that calls this keeps
     * waiting. Returns null when nothing matches.
     */
    private static RecyclerView shownList(View v) {
        if (v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).getChildCount() == 3
                && v.getGlobalVisibleRect(new android.graphics.Rect())) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = shownList(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Uses the same depth-first walk as shownList but matches on type alone, returning the first
     * JobManageOperateView in the tree, or null if there is none.
     */
    private static View operateBar(View v) {
        if (v instanceof JobManageOperateView) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = operateBar(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void offlineOfTwoPickedJobsGoesOutInOneRequest() throws Exception {
        LoginInfo login = new LoginInfo();
        login.setToken("token-1");
        login.setRole(new RoleBean());
        LoginDataManager.Companion.getIns().setLoginInfo(login);
        UserModel user = new UserModel();
        user.setId("70");
        user.setUser_type("company");
        UserDataManager.Companion.getIns().setUserInfo(user);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            StringBuilder jobs = new StringBuilder();
            // Builds three entries, j1 to j3, with a comma before every entry but the first,
            // giving {"id":"j1",...},{"id":"j2",...},{"id":"j3",...}, each with status 1, audit 2
            // and apply_num 0.
            for (int i = 1; i <= 3; i++) {
                jobs.append(i > 1 ? "," : "").append("{\"id\":\"j").append(i).append("\",\"job_name\":\"Job ").append(i)
                        .append("\",\"status\":1,\"audit\":2,\"apply_num\":0}");
            }
            server.reply(8327, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"page\":1,\"page_size\":50,\"total\":3,\"list\":[" + jobs + "]}}");
            // The 8330 reply is registered before any click, so it is ready by the time the
            // confirm step sends.
            server.reply(8330, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"online_count\":1,\"offline_count\":2}}");
            // visible() attaches the window, so isShown and getGlobalVisibleRect in the helpers
            // report real visibility.
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
            main.findViewById(R.id.company_mine).performClick();
            // job_container exists only once the mine tab's content is built, so the click waits
            // for it.
            ServerStandIn.await(() -> main.findViewById(R.id.job_container) != null);
            main.findViewById(R.id.job_container).performClick();
            // Robolectric does not launch a started activity by itself, so the Intent is read back
            // from the shadow and built by hand, which keeps whatever extras MainActivity put in.
            Intent next = shadowOf(main).getNextStartedActivity();
            JobManageActivity manage = Robolectric.buildActivity(JobManageActivity.class, next).setup().visible().get();
            View content = manage.findViewById(android.R.id.content);
            ServerStandIn.await(() -> shownList(content) != null);
            RecyclerView list = shownList(content);

            // Multi-select is switched on first, and only after that is the operate bar looked up
            // and checked.
            manage.findViewById(R.id.tv_right).performClick();
            View bar = operateBar(content);
            assertTrue(bar.isShown());
            assertEquals(View.VISIBLE, bar.findViewById(R.id.tv_off).getVisibility());
            // No job is picked yet, so 下线 ends in the 请选择职位 toast rather than a request.
            bar.findViewById(R.id.tv_off).performClick();
            ServerStandIn.await(() -> "请选择职位".equals(ShadowToast.getTextOfLatestToast()));

            // The first press picks all three rows (已选3个职位). The second press clears that pick, so
            // the two row clicks that follow leave exactly rows 0 and 2 picked, giving 已选2个职位.
            bar.findViewById(R.id.tv_select).performClick();
            assertEquals("已选3个职位", ((TextView) bar.findViewById(R.id.tv_count)).getText().toString());
            bar.findViewById(R.id.tv_select).performClick();
            list.getChildAt(0).performClick();
            list.getChildAt(2).performClick();
            assertEquals("已选2个职位", ((TextView) bar.findViewById(R.id.tv_count)).getText().toString());
            bar.findViewById(R.id.tv_off).performClick();
            // An empty list here shows that 下线 alone only opens the confirm dialog; the request
            // waits for that dialog's tv_right.
            assertTrue(server.bodies(8330).isEmpty());
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
            // The adapter dropping from 3 rows to 1 shows that both offlined jobs left the online
            // list.
            ServerStandIn.await(() -> list.getAdapter().getItemCount() == 1);
            assertEquals(1, server.bodies(8330).size());
            JSONArray ids = server.bodies(8330).get(0).getJSONObject("body").getJSONArray("ids");
            // Both ids go out in one body, in list order: row 0 is j1 and row 2 is j3.
            assertEquals("[\"j1\",\"j3\"]", ids.toString());
            manage.finish();
            main.finish();
        } finally {
            // Runs even when an assertion fails, so the shared singletons never carry this user
            // into another test.
            LoginDataManager.Companion.getIns().clearLoginInfo();
            UserDataManager.Companion.getIns().clearUserInfo();
        }
    }
}
