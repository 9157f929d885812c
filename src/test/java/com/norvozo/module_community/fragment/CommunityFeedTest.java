package com.norvozo.module_community.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.hall.MainActivity;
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
            server.reply(7067, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"pageRes\":{\"pages\":1,\"list\":["
                    + "{\"trendsId\":\"t1\",\"title\":\"First post\",\"content\":\"body\"},"
                    + "{\"trendsId\":\"t2\",\"content\":\"Second post\"}]}}}");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.item_community).performClick();
            View root = main.getWindow().getDecorView();
            ServerStandIn.await(() -> titles(root).size() == 2);

            assertEquals(List.of("First post", "Second post"), titles(root));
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

    /** The titles of the shown feed cards. */
    private static List<String> titles(View view) {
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
