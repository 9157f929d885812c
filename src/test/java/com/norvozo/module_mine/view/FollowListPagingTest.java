/*
 * Checks paging of the follow list against ServerStandIn. page builds each reply as JSON of
 * consecutive friends with a total of 60, the router opens FollowActivity, and shownList finds the
 * list of whichever tab is on screen. The test waits for 50 rows, scrolls to the last one, queues
 * the 10-row reply and drags up with pullUp. It then checks the footer text and that load-more is
 * off. A last drag must start no request, which is checked from the page numbers in every recorded
 * request body.
 */
package com.norvozo.module_mine.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.ServerStandIn;
import com.norvozo.module_mine.R;
import com.norvozo.module_mine.activity.FollowActivity;
import com.tool.common.login.entity.LoginInfo;
import com.tool.common.login.manager.LoginDataManager;
import com.tool.common.manager.PageJumpManager;
import com.tool.common.user.UserDataManager;
import com.tool.common.user.entity.UserModel;
import com.yan.pullrefreshlayout.PullRefreshLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The mine tab's 关注 list of 60 friends: the first page shows 50 rows, and a pull up loads the
 * last 10, after which the footer says there are no more and a further pull asks for nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowListPagingTest {

    @Test
    public void theLastPageEndsTheList() throws Exception {
        // Login and user are set in the shared managers before the page opens and cleared in
        // finally.
        LoginInfo login = new LoginInfo();
        login.setToken("token-1");
        LoginDataManager.Companion.getIns().setLoginInfo(login);
        UserModel user = new UserModel();
        user.setId("7");
        user.setUser_type("personal");
        UserDataManager.Companion.getIns().setUserInfo(user);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // The first reply holds ids 1 to 50, so the first page fills 50 rows.
            server.reply(8026, page(1, 50));
            // UserChannelView's 关注 cell
            PageJumpManager.Mine.openFollowPage(2, "", "", "", 0, 0, 0);
            ServerStandIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            FollowActivity page = Robolectric.buildActivity(FollowActivity.class, next).setup().get();
            // The activity may hold one list per tab, so searching only shown views picks the
            // visible one. The wait also covers rows arriving after the page is built.
            ServerStandIn.await(() -> shownList(page.getWindow().getDecorView()) != null
                    && rows(shownList(page.getWindow().getDecorView())).getAdapter().getItemCount() == 50);
            FollowListView list = shownList(page.getWindow().getDecorView());
            PullRefreshLayout pull = list.findViewById(R.id.pullRefreshLayout);
            RecyclerView rows = rows(list);
            // Scrolling to row 49, the last of 50, puts the list at its bottom so an upward drag
            // counts as a pull for more.
            rows.scrollToPosition(49);
            shadowOf(Looper.getMainLooper()).idle();

            // The second reply is queued only now, so the first request got the 50-row page; this
            // one holds ids 51 to 60.
            server.reply(8026, page(51, 10));
            pullUp(pull);
            // Waiting for loading to end as well as for 60 rows means the footer has settled on
            // its final text.
            ServerStandIn.await(() -> rows.getAdapter().getItemCount() == 60 && !pull.isLoading());
            assertEquals("没有更多了", ((TextView) ((ViewGroup) pull.getFooterView()).getChildAt(0)).getText().toString());
            assertFalse(pull.isLoadMoreEnable());

            pullUp(pull);
            // The extra drag gets a looper pass, so any load it started would show in isLoading.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(pull.isLoading());
            // The first load asks for page 1 and the pull asks for page 2, so a page 3 in any body
            // would mean the end of the list was not honoured.
            for (JSONObject body : server.bodies(8026)) {
                assertTrue(body.getJSONObject("body").getInt("page") <= 2);
            }
        } finally {
            LoginDataManager.Companion.getIns().clearLoginInfo();
            UserDataManager.Companion.getIns().clearUserInfo();
        }
    }

    /** A reply of count friends from the given number on, of 60 in all. */
    private static String page(int from, int count) {
        StringBuilder rows = new StringBuilder();
        // For from = 51 and count = 10 the loop writes ids 51 to 60, with commas only between
        // entries.
        for (int i = from; i < from + count; i++) {
            if (rows.length() > 0) rows.append(',');
            rows.append("{\"id\":").append(i).append(",\"nick_name\":\"Friend ").append(i)
                    .append("\",\"imid\":\"im").append(i).append("\",\"follow_type\":2}");
        }
        return "{\"code\":200,\"msg\":\"ok\",\"data\":{\"total\":60,\"list\":[" + rows + "]}}";
    }

    private static RecyclerView rows(FollowListView list) {
        return list.findViewById(R.id.recycler_view);
    }

    /** The follow list of the shown tab. */
    private static FollowListView shownList(View view) {
        // A hidden view hides all its children, so the whole subtree is skipped, and the
        // depth-first walk returns the first shown list it meets.
        if (!view.isShown()) return null;
        if (view instanceof FollowListView) return (FollowListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                FollowListView list = shownList(((ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    /** A finger drag up from the bottom of the list, past the load-more distance. */
    private static void pullUp(View pull) {
        long t = SystemClock.uptimeMillis();
        // The drag starts 10 px above the bottom edge, moves up 30 px, then to 200 px above the
        // start, and lifts there.
        float x = pull.getWidth() / 2f, y = pull.getHeight() - 10;
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y - 30, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x, y - 200, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y - 200, 0));
    }
}
