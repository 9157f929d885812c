/*
 * Sets up the stored state of a returning user, then runs the launcher and the main screen under
 * Robolectric. Launch settings holding a search-side ad are saved and their in-memory copy
 * removed. Consent and the guide flag are recorded, and a token and a user go into the login and
 * user managers. ServerStandIn answers action 8004 with a personal user. MainActivity is then
 * built from the launcher's started intent and its tabs are checked. The finally block overwrites
 * the saved launch settings and clears login and user, because these managers keep state across
 * tests.
 */
package com.norvozo.app.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.hall.MainActivity;
import com.norvozo.app.user.PrivacyManager;
import com.tool.common.entity.HomeSearchRightAdData;
import com.tool.common.entity.LaunchModel;
import com.tool.common.manager.LauncherManager;
import com.tool.common.login.entity.LoginInfo;
import com.tool.common.login.manager.LoginDataManager;
import com.tool.common.storage.PreferenceStore;
import com.tool.common.user.UserDataManager;
import com.tool.common.user.entity.UserModel;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start of a returning user: consent given, guide seen and logged in. The launcher refreshes
 * the user info (action 8004) and opens MainActivity, which shows the personal user's tabs with
 * the hall tab checked; a tap checks another tab. The launch settings that an earlier start kept
 * (nothing of them in this new process's memory) give the hall its search-side ad.
 */
@RunWith(RobolectricTestRunner.class)
public class LoggedInStartTest {

    @Test
    public void loggedInUserLandsOnTheMainTabs() throws Exception {
        LaunchModel kept = new LaunchModel();
        kept.setHome_search_right_ad(new HomeSearchRightAdData());
        LauncherManager.Companion.getIns().saveLaunchInfo(kept);
        // Nulling the private in-memory field by reflection leaves only the saved copy, so the ad
        // seen later must come from storage.
        Field memory = LauncherManager.class.getDeclaredField("launchModelInMemory");
        memory.setAccessible(true);
        memory.set(LauncherManager.Companion.getIns(), null);
        // Consent and a seen guide are recorded so the launcher goes past the consent dialog and
        // the guide.
        PrivacyManager.Companion.getIns().recordAffirm();
        PreferenceStore.ofBoolean("first_in_for_guide", true).set(false);
        LoginInfo login = new LoginInfo();
        login.setToken("token-1");
        LoginDataManager.Companion.getIns().setLoginInfo(login);
        UserModel user = new UserModel();
        user.setId("7");
        UserDataManager.Companion.getIns().setUserInfo(user);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // The reply's user_type personal is what the tab checks below depend on: all four
            // personal tabs show and company_hall stays hidden.
            server.reply(8004, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"id\":\"7\","
                    + "\"user_type\":\"personal\",\"basic_info_is_completed\":true}}");
            Application app = RuntimeEnvironment.getApplication();
            String launcherName = app.getPackageManager().resolveActivity(new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()), 0).activityInfo.name;
            Activity launcher = Robolectric.buildActivity(Class.forName(launcherName).asSubclass(Activity.class)).setup().get();
            ServerStandIn.await(() -> shadowOf(launcher).peekNextStartedActivity() != null);

            Intent next = shadowOf(launcher).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertFalse(server.bodies(8004).isEmpty());

            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            // Each of the four tabs must be visible for a personal user.
            for (int tab : new int[] {R.id.item_hall, R.id.item_job, R.id.item_msg, R.id.item_mine}) {
                assertEquals(View.VISIBLE, main.findViewById(tab).getVisibility());
            }
            assertEquals(View.GONE, main.findViewById(R.id.company_hall).getVisibility());
            assertTrue(main.findViewById(R.id.item_hall).isSelected());
            assertNotNull(main.getSupportFragmentManager().findFragmentByTag("HallFragment"));
            // The ad must show even though memory held no launch settings at the start.
            assertEquals(View.VISIBLE, main.findViewById(R.id.iv_search_right_ad).getVisibility());
            main.findViewById(R.id.item_mine).performClick();
            assertTrue(main.findViewById(R.id.item_mine).isSelected());
            assertFalse(main.findViewById(R.id.item_hall).isSelected());
            main.finish();
        } finally {
            // Saving an empty LaunchModel overwrites the kept ad, so later tests start without it.
            LauncherManager.Companion.getIns().saveLaunchInfo(new LaunchModel());
            LoginDataManager.Companion.getIns().clearLoginInfo();
            UserDataManager.Companion.getIns().clearUserInfo();
        }
    }
}
