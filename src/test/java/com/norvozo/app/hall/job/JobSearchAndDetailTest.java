/*
 * Walks the job screens twice with a logged-in personal user. The first walk starts at
 * MainActivity's job tab, opens the first job's detail, then the search suggestions and, from a
 * hot keyword, the search results, taking each screen's intent from the screen before. The second
 * walk starts the search directly, lets one page fail and then pulls again to check that the same
 * page is asked for. jobTabList(), texts() and pullUp() find shown views and fake the drag, and
 * the finally blocks reset the login, the user and the personal job search records.
 */
package com.norvozo.app.hall.job;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.hall.MainActivity;
import com.norvozo.app.hall.job.search.JobSearchActivity;
import com.norvozo.app.hall.job.search.JobSearchRecActivity;
import com.norvozo.app.hall.job.search.SearchRecordManager;
import com.tool.common.login.entity.LoginInfo;
import com.tool.common.login.manager.LoginDataManager;
import com.tool.common.user.UserDataManager;
import com.tool.common.user.entity.UserModel;
import com.yan.pullrefreshlayout.PullRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * From MainActivity's job tab: a tap on a job row opens the job detail, which shows the job of its
 * request (action 8257); the search icon opens the search suggestions with the hot keywords
 * (action 8255), and a tap on one opens the job search, which shows the jobs of its search
 * (action 8221).
 */
@RunWith(RobolectricTestRunner.class)
public class JobSearchAndDetailTest {

    @Test
    public void jobTabOpensTheDetailAndTheSearchResults() throws Exception {
        LoginInfo login = new LoginInfo();
        login.setToken("token-1");
        LoginDataManager.Companion.getIns().setLoginInfo(login);
        UserModel user = new UserModel();
        user.setId("7");
        user.setUser_type("personal");
        UserDataManager.Companion.getIns().setUserInfo(user);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // One reply answers every 8221 search in this test, so the tab's list and the keyword
            // search both show j1 and j2.
            server.reply(8221, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"page\":1,\"page_size\":20,\"total\":2,\"list\":["
                    + "{\"job_id\":\"j1\",\"job_name\":\"Java developer\",\"wage_cn\":\"10-20K\"},"
                    + "{\"job_id\":\"j2\",\"job_name\":\"Night nurse\"}]}}");
            server.reply(8257, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"job_id\":\"j1\",\"job_name\":\"Java developer\",\"wage_cn\":\"10-20K\"}}");
            server.reply(8255, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":[\"Java\",\"Nurse\"]}}");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.item_job).performClick();
            // jobTabList stays null until the tab's list has rows, so this waits for the 8221
            // reply to be bound.
            ServerStandIn.await(() -> jobTabList(main.getWindow().getDecorView()) != null);

            jobTabList(main.getWindow().getDecorView()).getChildAt(0).performClick();
            Intent detailIntent = shadowOf(main).getNextStartedActivity();
            // Row 0 is j1, so the detail screen is started for that job.
            assertEquals(JobDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
            Activity detail = Robolectric.buildActivity(JobDetailActivity.class, detailIntent).setup().get();
            TextView jobName = detail.findViewById(R.id.tvJobName);
            // isShown is part of the wait because the name must be visible, not just filled in.
            ServerStandIn.await(() -> jobName.isShown() && "Java developer".contentEquals(jobName.getText()));
            assertEquals("10-20K", ((TextView) detail.findViewById(R.id.tvSalary)).getText().toString());
            // The detail request's body id is the tapped row's job_id.
            assertEquals("j1", server.bodies(8257).get(0).getJSONObject("body").getString("id"));

            main.findViewById(R.id.ivSearch).performClick();
            Intent recIntent = shadowOf(main).getNextStartedActivity();
            assertEquals(JobSearchRecActivity.class.getName(), recIntent.getComponent().getClassName());
            Activity rec = Robolectric.buildActivity(JobSearchRecActivity.class, recIntent).setup().get();
            ViewGroup hotFlow = rec.findViewById(R.id.hotFlow);
            // Waits for both hot keywords from the 8255 reply, in reply order.
            ServerStandIn.await(() -> hotFlow.isShown() && texts(hotFlow, R.id.tvItem).equals(List.of("Java", "Nurse")));

            hotFlow.getChildAt(0).performClick();
            Intent searchIntent;
            do {
                // getNextStartedActivity hands out each started intent once, in order, so this
                // loop drops the intents with no component until it reaches the search activity's.
                searchIntent = shadowOf(rec).getNextStartedActivity();
            } while (searchIntent.getComponent() == null); // the location permission request comes first
            Activity search = Robolectric.buildActivity(JobSearchActivity.class, searchIntent).setup().get();
            RecyclerView results = (RecyclerView) search.findViewById(R.id.pullRefreshLayout).findViewById(R.id.recyclerView);
            // The results show the two jobs from the 8221 reply, in reply order.
            ServerStandIn.await(() -> texts(results, R.id.tvName).equals(List.of("Java developer", "Night nurse")));
            // Checks the last 8221 body, because the job tab's own search came first; its keyword
            // is the tapped hot keyword.
            assertEquals("Java", server.bodies(8221).get(server.bodies(8221).size() - 1)
                    .getJSONObject("body").getString("keyword"));
            main.finish();
        } finally {
            // Runs even when the test fails, so search records, login and user do not carry over
            // into later tests.
            SearchRecordManager.Companion.getIns().clearRecord(SearchRecordManager.TYPE_PERSONAL_JOB);
            LoginDataManager.Companion.getIns().clearLoginInfo();
            UserDataManager.Companion.getIns().clearUserInfo();
        }
    }

    @Test
    public void aFailedPageIsAskedForAgainByTheNextPull() throws Exception {
        LoginInfo login = new LoginInfo();
        login.setToken("token-1");
        LoginDataManager.Companion.getIns().setLoginInfo(login);
        UserModel user = new UserModel();
        user.setId("7");
        user.setUser_type("personal");
        UserDataManager.Companion.getIns().setUserInfo(user);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // page_size 2 with total 5 leaves more pages after the first, so a pull up asks for
            // page 2.
            server.reply(8221, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"page\":1,\"page_size\":2,\"total\":5,\"list\":["
                    + "{\"job_id\":\"j1\",\"job_name\":\"Java developer\"},{\"job_id\":\"j2\",\"job_name\":\"Night nurse\"}]}}");
            Activity search = Robolectric.buildActivity(JobSearchActivity.class,
                    new Intent().putExtra("key_word", "Java")).setup().get();
            PullRefreshLayout pull = search.findViewById(R.id.pullRefreshLayout);
            RecyclerView results = pull.findViewById(R.id.recyclerView);
            ServerStandIn.await(() -> texts(results, R.id.tvName).size() == 2);

            // From here on, searches get a reply with code 500, so the next page request fails.
            server.reply(8221, "{\"code\":500,\"msg\":\"busy\"}");
            pullUp(pull);
            // Waits until both the failed request has been seen and the loading state has ended
            // before the next pull.
            ServerStandIn.await(() -> searches(server) == 2 && !pull.isLoading());
            pullUp(pull);
            ServerStandIn.await(() -> searches(server) == 3);
            // Page 1 succeeded and page 2 failed, so the third request asks for page 2 again and
            // not page 3.
            assertEquals(2, server.bodies(8221).get(2).getJSONObject("body").getInt("page"));
        } finally {
            SearchRecordManager.Companion.getIns().clearRecord(SearchRecordManager.TYPE_PERSONAL_JOB);
            LoginDataManager.Companion.getIns().clearLoginInfo();
            UserDataManager.Companion.getIns().clearUserInfo();
        }
    }

    /** How many job searches (action 8221) reached the server. */
    private static int searches(ServerStandIn server) {
        try {
            return server.bodies(8221).size();
        } catch (Exception e) {
            // AssertionError lets a failed read of the bodies show up as a test failure from
            // inside await.
            throw new AssertionError(e);
        }
    }

    /** A finger drag up from the bottom of the list, past the load-more distance. */
    private static void pullUp(View pull) {
        // All four events share the down time t and are 20 ms apart.
        long t = SystemClock.uptimeMillis();
        // The drag starts 10 px above the bottom edge, in the middle of the width.
        float x = pull.getWidth() / 2f, y = pull.getHeight() - 10;
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A first small move of 30 px, then a move to 200 px above the start before the finger
        // lifts.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y - 30, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x, y - 200, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y - 200, 0));
    }

    /** The job list of the job tab's shown page, once it holds rows. */
    private static RecyclerView jobTabList(View view) {
        // Hidden views are skipped, so only the JobTabView on the shown page counts.
        if (!view.isShown()) return null;
        if (view instanceof JobTabView) {
            RecyclerView list = view.findViewById(R.id.recyclerView);
            // Returns null while the list is empty, which keeps the wait above polling until rows
            // appear.
            return list != null && list.getChildCount() > 0 ? list : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = jobTabList(((ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    /** The shown texts of the views with the given id under the parent. */
    private static List<String> texts(View view, int id) {
        List<String> out = new ArrayList<>();
        // A hidden view adds nothing, and neither do its children.
        if (!view.isShown()) return out;
        if (view instanceof TextView && view.getId() == id) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            // Children are visited in order, so the texts come out in each parent's child order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i), id));
        }
        return out;
    }
}
