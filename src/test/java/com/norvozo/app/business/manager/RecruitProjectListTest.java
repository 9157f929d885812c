/*
 * Sets up a returning company user (privacy affirmed, guide flag false, token and user stored),
 * answers the user call 8004 and the project call 8362, and starts GPLauncherActivity. Before the
 * launch it registers a forever-observer on the GlobalViewModel held by
 * RecruitProjectDataManager's shared instance, reached through reflection with setAccessible. The
 * test passes once that observer has received TRUE.
 */
package com.norvozo.app.business.manager;

import com.norvozo.app.ServerStandIn;
import com.norvozo.app.launch.GPLauncherActivity;
import com.norvozo.app.user.PrivacyManager;
import com.tool.common.login.entity.LoginInfo;
import com.tool.common.login.manager.LoginDataManager;
import com.tool.common.storage.PreferenceStore;
import com.tool.common.user.UserDataManager;
import com.tool.common.user.entity.UserModel;
import com.tool.common.viewmodel.GlobalViewModel;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A company user's start asks for the recruiting projects (action 8362), and a screen that
 * already observes the shared project flag is told that the user has projects.
 */
@RunWith(RobolectricTestRunner.class)
public class RecruitProjectListTest {

    @Test
    public void anObservingScreenHearsOfTheProjects() throws Exception {
        // These stored values together place the launch in a returning user's state rather than a
        // first run.
        PrivacyManager.Companion.getIns().recordAffirm();
        PreferenceStore.ofBoolean("first_in_for_guide", true).set(false);
        LoginInfo login = new LoginInfo();
        login.setToken("token-1");
        LoginDataManager.Companion.getIns().setLoginInfo(login);
        UserModel user = new UserModel();
        user.setId("7");
        // A company user_type is the case the class describes asking for projects.
        user.setUser_type("company");
        UserDataManager.Companion.getIns().setUserInfo(user);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // 8004 answers with the same id and type as the stored user.
            server.reply(8004, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"id\":\"7\",\"user_type\":\"company\"}}");
            // One project in the list; the observer should then be told TRUE.
            server.reply(8362, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":[{\"id\":\"p1\",\"project_name\":\"春招\"}]}}");
            Method shared = RecruitProjectDataManager.class.getDeclaredMethod("getGlobalViewModel");
            shared.setAccessible(true);
            // The model comes from the manager's shared instance, so the observer below watches
            // the LiveData the manager posts to.
            GlobalViewModel model = (GlobalViewModel) shared.invoke(RecruitProjectDataManager.Companion.getIns());
            List<Boolean> seen = new ArrayList<>();
            // observeForever needs no lifecycle owner and is registered before the launcher runs,
            // as for a screen already observing; seen collects every value.
            model.getRecruitProjectListLiveData().observeForever(seen::add);
            Robolectric.buildActivity(GPLauncherActivity.class).setup();
            // Earlier FALSE or repeated values are allowed; only a TRUE is required.
            ServerStandIn.await(() -> seen.contains(Boolean.TRUE));
        } finally {
            // The login and user managers outlive the test, so they are cleared even when it
            // fails.
            LoginDataManager.Companion.getIns().clearLoginInfo();
            UserDataManager.Companion.getIns().clearUserInfo();
        }
    }
}
