/*
 * Two flows against ServerStandIn, whose replies here are keyed by numeric action through
 * server.reply and whose logged bodies are read per action through server.bodies. The first walks
 * from GuideActivity's pager to LoginActivity, types a phone, ticks the agreement, answers the
 * VerifyWebDialog with a ticket, and checks the 8002 body. It then fills the six code fields and
 * expects RoleSelectActivity and the 8005 body. The second builds JobHunterPerfectActivity, picks
 * a status from the 8101 dictionary, fills step 2 through pickers and chooser results, and checks
 * the 8402 body.
 */
package com.norvozo.app.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.launch.GuideActivity;
import com.norvozo.app.launch.VerifyWebDialog;
import com.norvozo.app.user.role.JobHunterPerfectActivity;
import com.norvozo.app.user.role.RoleSelectActivity;
import com.tool.common.dict.entity.DistrictBean;
import com.tool.common.dict.entity.MajorModel;
import com.tool.common.login.manager.LoginDataManager;
import com.tool.common.user.UserDataManager;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A first run: the guide's last page leads to the login screen, which sends the phone with the
 * mainland area code it starts with (action 8002, after the page's human check) and opens the code
 * overlay; the six digits log in (8005) a new user, who is sent to the role screen. A new job
 * seeker then fills the basic information (step 2) from empty rows, and it is sent (8402).
 */
@RunWith(RobolectricTestRunner.class)
public class FirstLoginTest {

    /**
     * Runs after each test, pass or fail, so login and user data held in the shared singletons do
     * not reach the next test.
     */
    @After
    public void logOut() {
        LoginDataManager.Companion.getIns().clearLoginInfo();
        UserDataManager.Companion.getIns().clearUserInfo();
    }

    @Test
    public void guideLeadsToCodeLoginAndTheRoleScreen() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            server.reply(8002, "{\"code\":200,\"msg\":\"ok\",\"data\":{}}");
            // The login reply has is_new_user 1, the case the test expects to lead to the role
            // screen.
            server.reply(8005, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"token\":\"t-5\",\"is_new_user\":1,"
                    + "\"userinfo\":{\"id\":\"5\"}}}");
            GuideActivity guide = Robolectric.buildActivity(GuideActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class)).setup().get();
            View toLogin = guide.findViewById(R.id.tvLogin);
            // tvLogin starts hidden and must turn visible once the pager is moved to item 4.
            assertEquals(View.GONE, toLogin.getVisibility());
            ((ViewPager) guide.findViewById(R.id.viewpager)).setCurrentItem(4);
            assertEquals(View.VISIBLE, toLogin.getVisibility());
            toLogin.performClick();

            LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                    shadowOf(guide).getNextStartedActivity()).setup().get();
            View codeView = login.findViewById(R.id.codeView);
            assertEquals(View.GONE, codeView.getVisibility());
            EditText phone = login.findViewById(R.id.editText);
            // Each digit is appended separately rather than set at once, so text listeners see the
            // input grow one character at a time.
            for (char digit : "13800138000".toCharArray()) phone.append(String.valueOf(digit));
            login.findViewById(R.id.ivAgree).performClick();
            // With the phone filled and ivAgree tapped, tvBtn must be enabled before it is
            // clicked.
            assertTrue(login.findViewById(R.id.tvBtn).isEnabled());
            login.findViewById(R.id.tvBtn).performClick();
            ((VerifyWebDialog) ShadowDialog.getLatestDialog()).verifyResult("{\"ticket\":\"k\"}");
            // The code overlay turns visible after the 8002 exchange, and the body sent then
            // carries the +86 area code the screen started with.
            ServerStandIn.await(() -> codeView.getVisibility() == View.VISIBLE);
            JSONObject sent = server.bodies(8002).get(0).getJSONObject("body");
            assertEquals("+86", sent.getString("area_code"));
            assertEquals("13800138000", sent.getString("mobile"));

            ViewGroup digits = login.findViewById(R.id.codeEdit);
            // No button is pressed: filling all six child fields with 1 to 6 is what sends the
            // login, so the captcha in the 8005 body is "123456".
            for (int i = 0; i < 6; i++) ((EditText) digits.getChildAt(i)).setText(String.valueOf(i + 1));
            // peekNextStartedActivity waits without popping the intent, so getNextStartedActivity
            // below still returns it.
            ServerStandIn.await(() -> shadowOf(login).peekNextStartedActivity() != null);
            assertEquals(RoleSelectActivity.class.getName(),
                    shadowOf(login).getNextStartedActivity().getComponent().getClassName());
            assertEquals("123456", server.bodies(8005).get(0).getJSONObject("body").getString("captcha"));
        }
    }

    @Test
    public void newJobSeekerSendsTheBasicInformation() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // The dictionary offers one entry per list, so each first pick maps to a known value,
            // such as gender g2 and political p1 in the body.
            server.reply(8101, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"work_status\":[{\"label\":\"在职\",\"value\":\"w1\"}],"
                    + "\"gender\":[{\"label\":\"女\",\"value\":\"g2\"}],\"political\":[{\"label\":\"群众\",\"value\":\"p1\"}],"
                    + "\"education\":[{\"label\":\"高中\",\"value\":\"116T1CGT\"}]}}");
            server.reply(8402, "{\"code\":200,\"msg\":\"ok\",\"data\":{}}");
            JobHunterPerfectActivity page = Robolectric.buildActivity(JobHunterPerfectActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), JobHunterPerfectActivity.class)).setup().get();
            RecyclerView statuses = page.findViewById(R.id.recyclerView);
            ServerStandIn.await(() -> statuses.getChildCount() > 0);
            // Tapping the first status row is what enables tvNext on step 1.
            statuses.getChildAt(0).performClick();
            ServerStandIn.await(() -> page.findViewById(R.id.tvNext).isEnabled());
            page.findViewById(R.id.tvNext).performClick();

            View step2 = page.findViewById(R.id.step2);
            ((EditText) step2.findViewById(R.id.itemName).findViewById(R.id.tvInput)).setText("李四");
            step2.findViewById(R.id.genderWoman).performClick();
            // Each row opens a picker view added as the last child of android.R.id.content;
            // clicking its btnSubmit accepts the picker's preset choice.
            for (int row : new int[] {R.id.itemBirth, R.id.itemPoliticsStatus, R.id.itemEducation, R.id.itemGraduationDate}) {
                step2.findViewById(row).performClick();
                ViewGroup content = page.findViewById(android.R.id.content);
                content.getChildAt(content.getChildCount() - 1).findViewById(R.id.btnSubmit).performClick();
            }
            // Chooser screens hand back a DistrictBean list under district_list and a MajorModel
            // under search_result_school; hukou comes out as full_value 11 and highest_school as
            // value s1.
            DistrictBean place = new DistrictBean();
            place.full_label = "北京市";
            place.full_value = "11";
            MajorModel school = new MajorModel();
            school.setLabel("第一中学");
            school.setValue("s1");
            choose(page, step2, R.id.itemNowPlace, "district_list", new ArrayList<>(List.of(place)));
            choose(page, step2, R.id.itemHousehold, "district_list", new ArrayList<>(List.of(place)));
            choose(page, step2, R.id.itemGraduationCollege, "search_result_school", school);
            ((EditText) step2.findViewById(R.id.itemEmail).findViewById(R.id.tvInput)).setText("li@example.com");
            // Advancing the main looper by a second runs any delayed tasks posted by the inputs
            // before tvNext is clicked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            step2.findViewById(R.id.tvNext).performClick();
            // The pager reaching item 2 shows the 8402 reply was handled, so its logged body is
            // read only after.
            ServerStandIn.await(() -> ((ViewPager) page.findViewById(R.id.viewPager)).getCurrentItem() == 2);

            JSONObject sent = server.bodies(8402).get(0).getJSONObject("body");
            assertEquals("李四", sent.getString("full_name"));
            assertEquals("g2", sent.getString("gender"));
            assertEquals("p1", sent.getString("political"));
            assertEquals("11", sent.getString("hukou"));
            assertEquals("s1", sent.getString("highest_school"));
            assertEquals("li@example.com", sent.getString("email"));
            // The birth date comes from the picker's preset value, so only that it is present is
            // checked.
            assertFalse(sent.getString("birthdate").isEmpty());
        }
    }

    /** Taps a row that opens a chooser screen and hands back what that screen returns. */
    private static void choose(Activity page, View step, int row, String key, Serializable value) {
        // The click records the chooser's intent; receiveResult answers it with RESULT_OK and the
        // value under the given key.
        step.findViewById(row).performClick();
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra(key, value));
    }
}
