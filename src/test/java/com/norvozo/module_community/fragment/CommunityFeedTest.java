/*
 * Three scenarios share one setup: a logged-in user whose role shows the community tab,
 * ServerStandIn replies keyed by action number, and MainActivity switched to that tab. Results are
 * read from the view tree by recursive helpers that look only at shown views. titles() and
 * findTitle() pick tv_title views whose grandparent is a RecyclerView, and refresh() finds the
 * error scene's button. Assertions also inspect the request bodies the server recorded. Each test
 * replaces a reply between steps so that the page's next request gets the new answer, and the
 * finally blocks clear the global login and user data.
 */
package com.norvozo.module_community.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.hall.MainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tool.common.entity.RoleBean;
import com.tool.common.login.entity.LoginInfo;
import com.tool.common.login.manager.LoginDataManager;
import com.tool.common.user.UserDataManager;
import com.tool.common.user.entity.UserModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The community tab of a user whose role shows it: MainActivity's tab opens the community page,
 * whose recommend tab asks the server for its feed (action 7067, with the live list, 7053) and
 * shows each post of the reply by its title, or by its text when it has none.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityFeedTest {

    @Test
    public void communityTabShowsTheFeedOfTheServer() throws Exception {
        LoginInfo login = new LoginInfo();
        login.setToken("token-1");
        RoleBean role = new RoleBean();
        role.setCommunity_role_tab(true);
        login.setRole(role);
        LoginDataManager.Companion.getIns().setLoginInfo(login);
        UserModel user = new UserModel();
        user.setId("7");
        user.setUser_type("personal");
        UserDataManager.Companion.getIns().setUserInfo(user);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            server.reply(7053, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":[]}}");
            // The first post has a title and text, the second only text; the expected "First post"
            // and "Second post" show the title chosen over the text, with the text used when there
            // is no title.
            server.reply(7067, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"pageRes\":{\"pages\":1,\"list\":["
                    + "{\"trendsId\":\"t1\",\"title\":\"First post\",\"content\":\"body\"},"
                    + "{\"trendsId\":\"t2\",\"content\":\"Second post\"}]}}}");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.item_community).performClick();
            View root = main.getWindow().getDecorView();
            // The wait stops at exactly two titles, and the assertion then reads them again in
            // tree order.
            ServerStandIn.await(() -> titles(root).size() == 2);

            assertEquals(List.of("First post", "Second post"), titles(root));
            // get(0) is the first feed request made.
            JSONObject body = server.bodies(7067).get(0).getJSONObject("body");
            assertEquals(1, body.getInt("pageNum"));
            assertEquals("TC001", body.getString("tabCode"));
            assertTrue(main.findViewById(R.id.item_community).isSelected());
            main.finish();
        } finally {
            LoginDataManager.Companion.getIns().clearLoginInfo();
            UserDataManager.Companion.getIns().clearUserInfo();
        }
    }

    /**
     * A like on a post of the feed's second page that the server refuses is undone on that post's
     * own row.
     */
    @Test
    public void refusedLikeOnSecondPageIsUndoneOnItsRow() throws Exception {
        LoginInfo login = new LoginInfo();
        login.setToken("token-1");
        RoleBean role = new RoleBean();
        role.setCommunity_role_tab(true);
        login.setRole(role);
        LoginDataManager.Companion.getIns().setLoginInfo(login);
        UserModel user = new UserModel();
        user.setId("7");
        user.setUser_type("personal");
        UserDataManager.Companion.getIns().setUserInfo(user);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            server.reply(7053, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":[]}}");
            // A pages value of 2 leaves room for a second page to be loaded.
            server.reply(7067, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"pageRes\":{\"pages\":2,\"list\":["
                    + "{\"trendsId\":\"t1\",\"title\":\"First post\",\"likeNum\":1,\"meLike\":0},"
                    + "{\"trendsId\":\"t2\",\"title\":\"Second post\",\"likeNum\":2,\"meLike\":0}]}}}");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.item_community).performClick();
            View root = main.getWindow().getDecorView();
            ServerStandIn.await(() -> titles(root).size() == 2);
            // A card title's parent is its row and the row's parent is the list, the same two
            // steps the title helpers check.
            RecyclerView list = (RecyclerView) ((View) ((View) findTitle(root)).getParent()).getParent();
            // The new reply holds only t3, so after the second page loads the list has 3 rows.
            server.reply(7067, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"pageRes\":{\"pages\":2,\"list\":["
                    + "{\"trendsId\":\"t3\",\"title\":\"Third post\",\"likeNum\":5,\"meLike\":0}]}}}");
            ((SmartRefreshLayout) list.getParent()).autoLoadMore();
            ServerStandIn.await(() -> {
                // Idling inside the poll lets main-looper work posted for the reply run between
                // checks.
                shadowOf(Looper.getMainLooper()).idle();
                return list.getAdapter().getItemCount() == 3;
            });
            // Position 2 is t3, whose likeNum is 5.
            assertEquals("5", praiseCount(list, 2));

            // No 7009 reply is registered before this click; the wait counts recorded 7009 bodies
            // until exactly one has arrived.
            list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cl_praise).performClick();
            ServerStandIn.await(() -> {
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    return server.bodies(7009).size() == 1;
                } catch (Exception e) {
                    return false;
                }
            });
            // One more idle lets the handling of the 7009 answer finish before the counts are
            // read.
            shadowOf(Looper.getMainLooper()).idle();

            // Row 2 still shows 5 and row 0 still shows t1's 1, so the undone like landed on t3's
            // row and left the other row untouched.
            assertEquals("5", praiseCount(list, 2));
            assertEquals("1", praiseCount(list, 0));
            main.finish();
        } finally {
            LoginDataManager.Companion.getIns().clearLoginInfo();
            UserDataManager.Companion.getIns().clearUserInfo();
        }
    }

    /** The like count shown on the feed row at the position, with every row laid out. */
    private static String praiseCount(RecyclerView list, int position) {
        // A 3000 px tall layout places every row, since findViewHolderForAdapterPosition returns
        // null for rows that are not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.tv_praise_num)).getText().toString();
    }

    /** The first shown feed card's title. */
    private static View findTitle(View view) {
        // Same walk and match as titles(), but it returns the first matching view instead of
        // collecting all of them.
        if (!view.isShown()) return null;
        if (view instanceof TextView && view.getId() == R.id.tv_title
                && view.getParent() instanceof View && ((View) view.getParent()).getParent() instanceof RecyclerView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findTitle(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * A first page that fails shows the error scene; its 刷新 asks again and shows the feed.
     */
    @Test
    public void failedFirstPageShowsTheErrorSceneWhoseRefreshLoadsTheFeed() throws Exception {
        LoginInfo login = new LoginInfo();
        login.setToken("token-1");
        RoleBean role = new RoleBean();
        role.setCommunity_role_tab(true);
        login.setRole(role);
        LoginDataManager.Companion.getIns().setLoginInfo(login);
        UserModel user = new UserModel();
        user.setId("7");
        user.setUser_type("personal");
        UserDataManager.Companion.getIns().setUserInfo(user);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            server.reply(7053, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":[]}}");
            // A code of 500 on the first feed request makes the page show its error scene.
            server.reply(7067, "{\"code\":500,\"msg\":\"busy\"}");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.item_community).performClick();
            View root = main.getWindow().getDecorView();
            // The wait ends only when the 刷新 button is both present and shown.
            ServerStandIn.await(() -> refresh(root) != null);

            // The reply is swapped before the tap, so the retried request gets the one-post page.
            server.reply(7067, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"pageRes\":{\"pages\":1,\"list\":["
                    + "{\"trendsId\":\"t1\",\"title\":\"First post\",\"content\":\"body\"}]}}}");
            refresh(root).performClick();
            ServerStandIn.await(() -> titles(root).size() == 1);
            assertEquals(List.of("First post"), titles(root));
            main.finish();
        } finally {
            LoginDataManager.Companion.getIns().clearLoginInfo();
            UserDataManager.Companion.getIns().clearUserInfo();
        }
    }

    /** The shown 刷新 button of an error scene. */
    private static View refresh(View view) {
        if (!view.isShown()) return null;
        // Both the id and the text 刷新 must match, and a view with this id is read as a TextView.
        if (view.getId() == R.id.tv_empty_refresh && "刷新".contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = refresh(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The titles of the shown feed cards. */
    private static List<String> titles(View view) {
        // Collects titles depth-first in child order, so the result follows layout order; a
        // subtree that is not shown adds nothing.
        List<String> out = new ArrayList<>();
        if (!view.isShown()) return out;
        if (view instanceof TextView && view.getId() == R.id.tv_title
                && view.getParent() instanceof View && ((View) view.getParent()).getParent() instanceof androidx.recyclerview.widget.RecyclerView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(titles(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
