/*
 * Drives the phrase editor end to end under Robolectric. One test walks from the main tabs through
 * settings to the phrases page while a ServerStandIn answers actions 8500 and 8506. The other
 * tests seed TUILogin's phrase list through openPage and open the page from a plain activity.
 * Login, user and phrase state sit in shared singletons, so each test restores them in a finally
 * block. Each page is built from the intent the page before it recorded, so the order of clicks
 * and builds matters.
 */
package com.norvozo.app.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.hall.MainActivity;
import com.norvozo.app.hall.mine.SettingActivity;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tool.common.login.entity.LoginInfo;
import com.tool.common.login.manager.LoginDataManager;
import com.tool.common.user.UserDataManager;
import com.tool.common.user.entity.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The mine tab's settings open "招呼语设置" once the chat signature (action 8500) brought
 * greetings; a tap on a phrase row's edit mark opens the phrase in the edit dialog, and the text
 * saved goes out with the phrase's id (action 8506) and shows in the row.
 */
@RunWith(RobolectricTestRunner.class)
public class PhrasesEditTest {

    @Test
    public void tappedEditMarkEditsThePhrase() throws Exception {
        // A token and a personal user go into the managers before MainActivity is built. Both are
        // cleared in the finally block, because the managers keep them after the test ends.
        LoginInfo login = new LoginInfo();
        login.setToken("token-1");
        LoginDataManager.Companion.getIns().setLoginInfo(login);
        UserModel user = new UserModel();
        user.setId("7");
        user.setUser_type("personal");
        UserDataManager.Companion.getIns().setUserInfo(user);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // The 8500 reply carries one greeting and one phrase, id 11 with text 在吗. That phrase
            // becomes the first row, and its text is what the edit dialog must show.
            server.reply(8500, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"im_id\":\"u7\",\"signature\":\"sig-7\",\"appid\":1400000001,"
                    + "\"greetings\":[{\"id\":3,\"greeting_type\":\"resume_share\",\"content\":\"您好\",\"greeting_type_cn\":\"简历\"}],"
                    + "\"phrases\":[{\"id\":11,\"content\":\"在吗\",\"is_builtin\":1}]}}");
            // The 8506 reply lists the phrase with its new text, which the first row must show
            // once saving ends.
            server.reply(8506, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":[{\"id\":11,\"content\":\"明天面试\",\"is_builtin\":1}]}}");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Waits until the 8500 answer has been taken in, since the settings' greetings row
            // depends on it.
            ServerStandIn.await(() -> TUILogin.getGreetings() != null);
            main.findViewById(R.id.item_mine).performClick();
            // Idling runs the posted tab switch, so MyFragment can be found by its tag on the next
            // line.
            shadowOf(main.getMainLooper()).idle();
            main.getSupportFragmentManager().findFragmentByTag("MyFragment").requireView()
                    .findViewById(R.id.ivSet).performClick();
            // Robolectric does not start activities by itself, so each page is built from the
            // intent its caller recorded as started.
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            RecyclerView cells = settings.findViewById(R.id.recycler);
            // Rows are matched by title text rather than by position, so a change in the order of
            // the settings rows does not break the test.
            for (int i = 0; i < cells.getChildCount(); i++) {
                TextView title = cells.getChildAt(i).findViewById(R.id.tvTitle);
                if ("招呼语设置".contentEquals(title.getText())) cells.getChildAt(i).performClick();
            }
            PhrasesSettingActivity page = Robolectric.buildActivity(PhrasesSettingActivity.class,
                    shadowOf(settings).getNextStartedActivity()).setup().get();
            // Idling lets the page bind its rows before the first row is read.
            shadowOf(page.getMainLooper()).idle();
            RecyclerView rows = page.findViewById(R.id.recycler_view);
            View edit = rows.getChildAt(0).findViewById(R.id.ivEdit);
            // These checks guard the touch below. A hidden or zero-sized mark would not be hit by
            // a touch routed through the root view, and the test would then fail later, at the
            // dialog, instead of here.
            assertTrue(edit.isShown() && edit.getWidth() > 0 && edit.getHeight() > 0);

            // A finger's tap at the mark's middle, through the window as the screen sends it.
            int[] at = new int[2];
            // Example: a 48 by 48 mark at window position (600, 200) is touched at (624, 224).
            // Going through the root view runs the same hit testing as a real tap, unlike
            // performClick.
            edit.getLocationInWindow(at);
            float x = at[0] + edit.getWidth() / 2f, y = at[1] + edit.getHeight() / 2f;
            long t = SystemClock.uptimeMillis();
            edit.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            // The up event keeps the down event's start time and comes 50 ms later, well short of
            // a long press, so it counts as a click.
            edit.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
            // The click from a touch is posted, so the looper is idled before the dialog is looked
            // for.
            shadowOf(page.getMainLooper()).idle();

            // The latest dialog must be the phrase editor, already filled with the phrase's
            // current text.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof PhrasesEditDialog && dialog.isShowing());
            EditText text = dialog.findViewById(R.id.edit);
            assertEquals("在吗", text.getText().toString());
            text.setText("明天面试");
            dialog.findViewById(R.id.tv_save).performClick();
            // Saving finishes later, so the test waits until the first row's title shows the text
            // from the 8506 reply.
            ServerStandIn.await(() -> "明天面试".contentEquals(
                    ((TextView) rows.getChildAt(0).findViewById(R.id.tvTitle)).getText()));
            // The first recorded 8506 request must carry phrase id 11 and the new text in its
            // body.
            assertEquals(11, server.bodies(8506).get(0).getJSONObject("body").getInt("id"));
            assertEquals("明天面试", server.bodies(8506).get(0).getJSONObject("body").getString("content"));
        } finally {
            LoginDataManager.Companion.getIns().clearLoginInfo();
            UserDataManager.Companion.getIns().clearUserInfo();
        }
    }

    /** The phrases page, recreated as a turn of the phone does, shows its phrases again. */
    @Test
    public void recreatedPageShowsThePhrases() {
        try {
            // The page is recreated as on a configuration change. No server runs in this test, yet
            // the first row must still read 在吗.
            ActivityController<PhrasesSettingActivity> page = openPage();
            page.recreate();
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView rows = page.get().findViewById(R.id.recycler_view);
            assertEquals("在吗", ((TextView) rows.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());
        } finally {
            // Clears the seeded list so later tests do not see the phrase.
            TUILogin.setPhrases(null);
        }
    }

    /** A phrase saved while the server can't be reached: the loading closes again. */
    @Test
    public void editWithNoServerEndsTheLoading() throws Exception {
        try {
            // No ServerStandIn is started in this test, so the save request cannot be answered.
            RecyclerView rows = openPage().get().findViewById(R.id.recycler_view);
            rows.getChildAt(0).findViewById(R.id.ivEdit).performClick();
            Dialog edit = ShadowDialog.getLatestDialog();
            ((EditText) edit.findViewById(R.id.edit)).setText("明天面试");
            edit.findViewById(R.id.tv_save).performClick();
            // The loading dialog takes the editor's place as the latest dialog, and it must be
            // showing once saving begins.
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading != edit && loading.isShowing());
            // Passes once the failed request has closed the loading dialog.
            ServerStandIn.await(() -> !loading.isShowing());
        } finally {
            TUILogin.setPhrases(null);
        }
    }

    /** The user's phrases page as the settings open it, with one phrase kept from the chat login. */
    private static ActivityController<PhrasesSettingActivity> openPage() {
        // Gson parses the list into elements of type TUILogin.phrases, the same shape the 8500
        // reply carries, and the list is set before the page opens.
        TUILogin.setPhrases(new Gson().fromJson("[{\"id\":11,\"content\":\"在吗\",\"is_builtin\":1}]",
                new TypeToken<List<TUILogin.phrases>>() {}.getType()));
        // A plain activity acts as the caller. openPage starts the page from it, and the recorded
        // intent then builds the page.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PhrasesSettingActivity.openPage(caller, 1);
        ActivityController<PhrasesSettingActivity> page = Robolectric.buildActivity(
                PhrasesSettingActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        // Idling lets the page lay out its rows before the caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }
}
