/*
 * Drives the app through Robolectric from the home screen to a video post's comment sheet. Each
 * network action is answered by a ServerStandIn reply registered by action number. The test builds
 * each activity itself from the intent the previous one started. It then waits with
 * ServerStandIn.await for views to appear, because the data loads off the test's thread. The shown
 * helper looks only at visible branches, so copies in a page that is not showing cannot end a
 * wait. Login and user data sit in shared singletons, which the finally block clears for later
 * tests.
 */
package com.norvozo.module_community.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.hall.MainActivity;
import com.norvozo.module_community.activity.DynamicDetailActivity;
import com.tool.common.entity.RoleBean;
import com.tool.common.login.entity.LoginInfo;
import com.tool.common.login.manager.LoginDataManager;
import com.tool.common.user.UserDataManager;
import com.tool.common.user.entity.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * A video post tapped in the community feed opens its detail with the post's videos (action
 * 7023); a tap on the first video's comment count opens the comment sheet, which asks for the
 * post's comments (7015) and shows them, and back closes the sheet and leaves the page open, as
 * does a finger dragging the sheet down.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCommentSheetTest {

    private static String video(String id) {
        return "{\"trendsId\":\"" + id + "\",\"type\":3,\"title\":\"Video " + id + "\",\"files\":[{\"resourceType\":\"video\","
                + "\"url\":\"http://localhost:1/" + id + ".mp4\",\"videoWidth\":720,\"videoHeight\":1280}]}";
    }

    @Test
    public void commentCountOpensTheSheetAndBackClosesIt() throws Exception {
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
        // the host plays no video files: each one is a 10 s video to Robolectric's media player
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10_000, 0));
        // All replies are registered before any activity exists, so no request sent during setup
        // finds its action unanswered.
        try (ServerStandIn server = ServerStandIn.start(null)) {
            server.reply(7053, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":[]}}");
            // The feed (7067) holds only t1, while the detail list (7023) holds t1 and t2, so the
            // detail page pages through two videos and position 0 is the tapped one.
            server.reply(7067, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"pageRes\":{\"pages\":1,\"list\":[" + video("t1") + "]}}}");
            server.reply(7023, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":[" + video("t1") + "," + video("t2") + "]}}");
            server.reply(7015, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"total\":2,\"list\":["
                    + "{\"commentsId\":\"c1\",\"content\":\"Nice clip\"},{\"commentsId\":\"c2\",\"content\":\"Where is this?\"}]}}");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.item_community).performClick();
            View root = main.getWindow().getDecorView();
            ServerStandIn.await(() -> shown(root, R.id.shadowLayout, null) != null);
            // shown returns the first visible shadowLayout in depth-first order, which is the card
            // of the feed's only post.
            shown(root, R.id.shadowLayout, null).performClick();
            ServerStandIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            // Robolectric records started activities without launching them, so the detail page is
            // built from the intent the tap started, with whatever extras the feed put in it.
            DynamicDetailActivity page = Robolectric.buildActivity(DynamicDetailActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
            View detail = page.getWindow().getDecorView();
            ServerStandIn.await(() -> shown(detail, R.id.tv_comment_num, null) != null);
            // ViewPager2 keeps its pages in an internal RecyclerView as its only child;
            // findViewByPosition(0) picks the first video's page, which also hosts the sheet.
            RecyclerView pages = (RecyclerView) ((ViewPager2) detail.findViewById(R.id.vp_container)).getChildAt(0);
            View first = pages.getLayoutManager().findViewByPosition(0);

            shown(first, R.id.tv_comment_num, null).performClick();
            ServerStandIn.await(() -> shown(first, 0, "Where is this?") != null);
            // The payload of the first 7015 request, under body, must name t1, the video whose
            // count was tapped.
            assertEquals("t1", server.bodies(7015).get(0).getJSONObject("body").getString("trendsId"));
            View sheet = first.findViewById(R.id.bottom_sheet_parent);
            assertNotNull(shown(sheet, 0, "Nice clip"));

            page.getOnBackPressedDispatcher().onBackPressed();
            // Closing must both hide the sheet's container and remove everything from it;
            // isFinishing stays false because back went to the sheet, not to the page.
            ServerStandIn.await(() -> !sheet.isShown() && ((ViewGroup) sheet).getChildCount() == 0);
            assertFalse(page.isFinishing());

            // opened again, a finger dragging the sheet down by its top bar closes it too
            shown(first, R.id.tv_comment_num, null).performClick();
            ServerStandIn.await(() -> shown(sheet, 0, "Nice clip") != null);
            int[] at = new int[2];
            sheet.findViewById(R.id.dynamicDetailTopView).getLocationOnScreen(at);
            // Thirteen events share one down time: i = 0 is the down, i = 12 the up, and the 11
            // moves between them step 16 ms and 30 px apart, so the finger travels 360 px down
            // over 192 ms, starting 10 px right and 5 px below the top bar's corner.
            long t = SystemClock.uptimeMillis();
            for (int i = 0; i <= 12; i++) {
                int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 12 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                // Dispatching through the activity routes each event through the whole window, as
                // a real finger would, rather than to the bar alone.
                page.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, action, at[0] + 10, at[1] + 5 + i * 30, 0));
            }
            ServerStandIn.await(() -> !sheet.isShown() && ((ViewGroup) sheet).getChildCount() == 0);
            assertFalse(page.isFinishing());
            page.finish();
            main.finish();
        } finally {
            LoginDataManager.Companion.getIns().clearLoginInfo();
            UserDataManager.Companion.getIns().clearUserInfo();
        }
    }

    /** The first shown view with this id, or the first shown text view with this text. */
    private static View shown(View view, int id, String text) {
        // A view that is not shown hides its whole subtree, so the search returns null there
        // without visiting the children.
        if (!view.isShown()) return null;
        // A nonzero id matches by id alone and text is never read; with id 0, a text view matches
        // when its text equals text, so callers pass non-null text whenever id is 0.
        if (id != 0 ? view.getId() == id
                : view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            // Children are tried in order and the first hit wins, which makes this a depth-first,
            // pre-order search.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
