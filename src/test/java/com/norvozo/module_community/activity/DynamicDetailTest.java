/*
 * Logs in with a role whose community tab flag is set. ServerStandIn answers the feed's actions
 * 7053 and 7067 and the detail action 7005. The test taps the first shown post card in
 * MainActivity and starts DynamicDetailActivity from the intent the application recorded. It
 * checks that the detail asked for trendsId t1 and shows both the title and the full text. It then
 * posts a SetPrivateOrPublic event on the default EventBus and checks that the private tag
 * appears. The shown helper searches the view tree by id or by text and skips hidden branches.
 */
package com.norvozo.module_community.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.hall.MainActivity;
import com.norvozo.module_community.manager.DynamicEventManager;
import com.tool.common.model.SetPrivateOrPublicModel;
import com.tool.common.entity.RoleBean;
import com.tool.common.login.entity.LoginInfo;
import com.tool.common.login.manager.LoginDataManager;
import com.tool.common.user.UserDataManager;
import com.tool.common.user.entity.UserModel;


import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * A post tapped in the community feed opens its detail through the router, whose injector hands
 * the post's id and type to the detail page: it asks for the post (action 7005) and shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailTest {

    @Test
    public void feedPostOpensItsDetail() throws Exception {
        LoginInfo login = new LoginInfo();
        login.setToken("token-1");
        RoleBean role = new RoleBean();
        role.setCommunity_role_tab(true);
        // The role is stored with the login before MainActivity is built, so it is already there
        // when the tabs are set up.
        login.setRole(role);
        LoginDataManager.Companion.getIns().setLoginInfo(login);
        UserModel user = new UserModel();
        user.setId("7");
        user.setUser_type("personal");
        UserDataManager.Companion.getIns().setUserInfo(user);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // An empty list for 7053 keeps that part of the feed empty.
            server.reply(7053, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":[]}}");
            // The feed reply says there is one page holding one post, t1. Its content is only
            // "body", so the full text can come only from 7005.
            server.reply(7067, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"pageRes\":{\"pages\":1,\"list\":["
                    + "{\"trendsId\":\"t1\",\"type\":2,\"title\":\"First post\",\"content\":\"body\"}]}}}");
            // The detail reply carries "The whole text", the text the await below looks for.
            server.reply(7005, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"trendsId\":\"t1\",\"type\":2,"
                    + "\"title\":\"First post\",\"content\":\"The whole text\"}}");
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.item_community).performClick();
            View root = main.getWindow().getDecorView();
            // The card with id shadowLayout is awaited because the feed fills in after its request
            // is answered. With one post in the list, the first shown card is t1.
            ServerStandIn.await(() -> shown(root, R.id.shadowLayout, null) != null);
            shown(root, R.id.shadowLayout, null).performClick();

            // The router starts the detail from the application, so the intent is read from the
            // application's shadow.
            ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
            ServerStandIn.await(() -> app.peekNextStartedActivity() != null);
            Intent next = app.getNextStartedActivity();
            DynamicDetailActivity page = Robolectric.buildActivity(DynamicDetailActivity.class, next).setup().get();
            View detail = page.getWindow().getDecorView();
            // Waiting for the full text proves the 7005 reply has been shown, because the feed
            // never carried that text.
            ServerStandIn.await(() -> shown(detail, 0, "The whole text") != null);

            assertFalse(page.isFinishing());
            // Reads the trendsId inside the body object of the first recorded 7005 request.
            assertEquals("t1", server.bodies(7005).get(0).getJSONObject("body").getString("trendsId"));
            assertNotNull(shown(detail, 0, "First post"));
            // the post set private on another page of it, which holds its own copy of the post
            EventBus.getDefault().post(new DynamicEventManager.SetPrivateOrPublic(new SetPrivateOrPublicModel("t1", 2)));
            // Idling runs any main-thread delivery of the event before the private tag is looked
            // for.
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(shown(detail, R.id.tv_private_tag, null));
            page.finish();
            main.finish();
        } finally {
            // The login and user singletons are cleared even when an assertion fails, so later
            // tests start logged out.
            LoginDataManager.Companion.getIns().clearLoginInfo();
            UserDataManager.Companion.getIns().clearUserInfo();
        }
    }


    /** The first shown view with this id, or the first shown text view with this text. */
    private static View shown(View view, int id, String text) {
        // isShown is false when this view or any ancestor is not visible, so a hidden page's whole
        // subtree is skipped.
        if (!view.isShown()) return null;
        // An id of 0 switches to matching by text. For example, shown(detail, 0, "First post")
        // matches a TextView whose text equals that string. In that mode text must not be null.
        if (id != 0 ? view.getId() == id
                : view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The search is depth-first in child order, and the first match found is returned.
                View found = shown(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
