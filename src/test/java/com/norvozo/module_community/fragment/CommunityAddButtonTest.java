/*
 * Logs in a user whose role allows both the community tab and adding, then opens MainActivity on
 * that tab with canned replies. The shown add button is found by walking the view tree. The finger
 * helper feeds touch events straight to the activity. A press with no move must bring up
 * DynamicAddChoiceDialog, and a press moved 100 px up must shift the button's y by that much
 * without opening a new dialog. Login and user data live in global singletons, so the finally
 * block clears them for later tests.
 */
package com.norvozo.module_community.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.hall.MainActivity;
import com.norvozo.module_community.dialog.DynamicAddChoiceDialog;
import com.tool.common.entity.RoleBean;
import com.tool.common.login.entity.LoginInfo;
import com.tool.common.login.manager.LoginDataManager;
import com.tool.common.user.UserDataManager;
import com.tool.common.user.entity.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The community tab's 发布 button: a finger tap (down and up, no move) opens the add choice, and a
 * finger drag moves the button and opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityAddButtonTest {

    @Test
    public void tapOpensTheAddChoiceAndDragMovesTheButton() throws Exception {
        LoginInfo login = new LoginInfo();
        login.setToken("token-1");
        RoleBean role = new RoleBean();
        role.setCommunity_role_tab(true);
        role.setCommunity_role_add(true);
        login.setRole(role);
        // Login and user data are set before the activity is built so that it starts as this user.
        LoginDataManager.Companion.getIns().setLoginInfo(login);
        UserModel user = new UserModel();
        user.setId("7");
        user.setUser_type("personal");
        UserDataManager.Companion.getIns().setUserInfo(user);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // The live-list and feed replies give the tab's requests an answer; no assertion reads
            // their contents.
            server.reply(7053, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":[]}}");
            server.reply(7067, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"pageRes\":{\"pages\":1,\"list\":["
                    + "{\"trendsId\":\"t1\",\"title\":\"First post\"},{\"trendsId\":\"t2\",\"content\":\"Second post\"}]}}}");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.item_community).performClick();
            View[] found = new View[1];
            // The assignment inside the lambda keeps the match, so it is not searched for a second
            // time.
            ServerStandIn.await(() -> (found[0] = shownAddButton(main.getWindow().getDecorView())) != null);
            View add = found[0];
            int[] at = new int[2];
            add.getLocationOnScreen(at);
            // x and y are the button's centre in window coordinates, and top is its current y,
            // which the drag is later measured from.
            float x = at[0] + add.getWidth() / 2f, y = at[1] + add.getHeight() / 2f, top = add.getY();

            // A dy of 0 sends no move events, only a down and an up at the same point.
            finger(main, x, y, 0);
            ServerStandIn.await(() -> ShadowDialog.getLatestDialog() instanceof DynamicAddChoiceDialog);
            Dialog choice = ShadowDialog.getLatestDialog();
            assertEquals(View.VISIBLE, choice.findViewById(R.id.tv_add_image).getVisibility());
            // Dismissing does not clear ShadowDialog's latest dialog, so this instance stays there
            // for the later assertSame.
            choice.dismiss();

            // A dy of -100 sends 20 moves of 5 px each, ending 100 px above the start.
            finger(main, x, y, -100);
            ServerStandIn.await(() -> add.getY() == top - 100);
            // The same instance means the drag created no new dialog.
            assertSame(choice, ShadowDialog.getLatestDialog());
            main.finish();
        } finally {
            LoginDataManager.Companion.getIns().clearLoginInfo();
            UserDataManager.Companion.getIns().clearUserInfo();
        }
    }

    /**
     * Depth-first search that skips any subtree that is not shown and returns the first view with
     * the add button id, or null.
     */
    private static View shownAddButton(View view) {
        if (!view.isShown()) return null;
        if (view.getId() == R.id.dynamicAddButtonView) return view;
        // The instanceof test in the loop condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownAddButton(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** A finger put down at (x, y), moved dy in steps of 5 px, and lifted. */
    private static void finger(MainActivity main, float x, float y, int dy) {
        // Every event shares down time t; each move is 16 ms after the previous one, and the lift
        // comes at t + 500.
        long t = SystemClock.uptimeMillis();
        main.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Math.abs(dy) / 5 truncates, so a dy of 12 gives two moves reaching 10 px while the lift
        // still lands at 12.
        for (int i = 1; i <= Math.abs(dy) / 5; i++) {
            // Math.signum(dy) sets the direction; for a dy of -100, move i sits at y - 5i.
            main.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + Math.signum(dy) * i * 5, 0));
        }
        main.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
