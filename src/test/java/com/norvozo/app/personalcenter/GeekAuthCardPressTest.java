/*
 * Builds GeekAuthActivity under Robolectric against a ServerStandIn and steers each case by which
 * reply files exist. real_auth and auth_count replies are written only in the tests that need
 * them. storeCheckedUser saves a user through the UserDataManager singleton before the screen
 * opens. That user outlives the test, so every test that stores one logs out in finally. The reply
 * helper writes a JSON body to api/<call>.json under the server's replies folder. Waiting tests
 * poll with ServerStandIn.await on a view state, a field of the screen, or a fixed deadline.
 */
package com.norvozo.app.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.user.UserDataManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The expert audit screen: a finger pressing and lifting a card tints the card while pressed and
 * gives it back its own look once lifted. For a user whose profile is complete and whose real name
 * was checked, a verified identity (/api/real_auth) shows its number masked, and an identity that
 * can't be had is asked for once; with the counts (/api/auth_count) not had, the post button opens
 * the picked kind's list, as it does for articles that the counts say there are.
 */
@RunWith(RobolectricTestRunner.class)
public class GeekAuthCardPressTest {

    @Test
    public void cardPressedAndLiftedLosesThePressedTint() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            GeekAuthActivity screen = Robolectric.buildActivity(GeekAuthActivity.class).setup().get();
            View card = screen.findViewById(R.id.custom_card_skill);
            long now = SystemClock.uptimeMillis();
            // A down and an up at the same point, 50 ms apart, make a finger tap.
            // dispatchTouchEvent runs the card's touch handling; performClick would send no
            // ACTION_DOWN.
            card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
            card.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
            // The tint is read from rl_skill_geek, not from the touched view. 0xFFFBEDED is the
            // color the assertion's message calls the pressed tint; any other background, or a
            // non-ColorDrawable, passes.
            Drawable background = screen.findViewById(R.id.rl_skill_geek).getBackground();
            assertFalse("the card stays tinted as pressed",
                    background instanceof ColorDrawable && ((ColorDrawable) background).getColor() == 0xFFFBEDED);
        }
    }

    @Test
    public void aVerifiedIdentityShowsItsNumberMasked() throws Exception {
        // The user is stored before the screen is built, so it is in place when the screen opens.
        storeCheckedUser();
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // The reply uses capitalized keys (Code, Msg, Data) and an 18-digit card number. The
            // mask keeps the first five and last four digits with nine stars between: 5 + 9 + 4 =
            // 18.
            reply(server, "real_auth", "{\"Code\":\"1\",\"Msg\":\"ok\",\"Data\":{\"Status\":\"1\",\"AuthType\":\"1\","
                    + "\"Name\":\"Ann\",\"CardNo\":\"110101199001011234\",\"realPhotos\":[\"\",\"\"]}}");
            GeekAuthActivity screen = Robolectric.buildActivity(GeekAuthActivity.class).setup().get();
            EditText number = screen.findViewById(R.id.identify_no_et);
            // The number field turning disabled is the sign that the verified identity was filled
            // in. The text is read only after that.
            ServerStandIn.await(() -> !number.isEnabled());
            assertEquals("11010*********1234", number.getText().toString());
        } finally {
            UserDataManager.Companion.getInstance().logout();
        }
    }

    @Test
    public void anIdentityThatCantBeHadIsAskedForOnce() throws Exception {
        storeCheckedUser();
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // No real_auth reply file is written here, so that call can't be had. The screen is
            // only built and left alone.
            Robolectric.buildActivity(GeekAuthActivity.class).setup();
            // The test waits a fixed three seconds so that any repeated real_auth request has time
            // to be recorded. It then counts requests to that path; two or more fail the test.
            long end = System.currentTimeMillis() + 3000;
            ServerStandIn.await(() -> System.currentTimeMillis() > end);
            long asked = server.requests().stream().filter(r -> r.optString("path").equals("/api/real_auth")).count();
            assertEquals(1, asked);
        } finally {
            UserDataManager.Companion.getInstance().logout();
        }
    }

    @Test
    public void postTappedWhenTheCountsCouldNotBeHadOpensTheList() throws Exception {
        storeCheckedUser();
        try (ServerStandIn server = ServerStandIn.start(null)) {
            reply(server, "real_auth", "{\"Code\":\"1\",\"Msg\":\"ok\",\"Data\":{\"Status\":\"1\",\"AuthType\":\"1\","
                    + "\"Name\":\"Ann\",\"CardNo\":\"110101199001011234\",\"realPhotos\":[\"\",\"\"]}}");
            GeekAuthActivity screen = Robolectric.buildActivity(GeekAuthActivity.class).setup().get();
            View number = screen.findViewById(R.id.identify_no_et);
            // The test waits for the filled identity and for any toast. No auth_count reply
            // exists, so the post below runs with the counts not had.
            ServerStandIn.await(() -> !number.isEnabled() && ShadowToast.getLatestToast() != null);
            // The skill card is picked before the post button, so the list that opens is for that
            // kind.
            screen.findViewById(R.id.custom_card_skill).performClick();
            screen.findViewById(R.id.btn_go_to_post).performClick();
            assertEquals(AuditListByTypeActivity.class.getName(),
                    shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        } finally {
            UserDataManager.Companion.getInstance().logout();
        }
    }

    @Test
    public void postTappedOnTheArticleCardWithArticlesOpensTheirList() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // This test stores no user; only auth_count gets a reply, with articleCount 2.
            reply(server, "auth_count", "{\"Code\":\"1\",\"Msg\":\"ok\",\"Data\":{\"articleCount\":\"2\"}}");
            GeekAuthActivity screen = Robolectric.buildActivity(GeekAuthActivity.class).setup().get();
            // authCount is read straight from the screen's field. A non-null article count shows
            // the reply was parsed.
            ServerStandIn.await(() -> screen.authCount.getArticleCount() != null);
            screen.findViewById(R.id.custom_card_long_article).performClick();
            screen.findViewById(R.id.btn_go_to_post).performClick();
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(AuditListByTypeActivity.class.getName(), next.getComponent().getClassName());
            // The long-article card is expected to put type 4 in the started intent.
            assertEquals("4", next.getStringExtra("type"));
        }
    }

    /** A stored user with a complete profile and the real name checked ("1"). */
    private static void storeCheckedUser() {
        UserInfoBean user = new UserInfoBean();
        user.setPhoto("me.png");
        user.setNickname("Ann");
        user.setNativecity("Hangzhou");
        user.Sex = "1";
        user.Birth = "1990-01-01";
        user.Introduce = "Piano teacher";
        user.Job = "Teacher";
        user.Educat = "3";
        user.Careexp = "5";
        user.RealNameAuth = "1";
        // saveUserInfo keeps the user in the shared UserDataManager, which is why every caller
        // logs out in finally.
        UserDataManager.Companion.getInstance().saveUserInfo(user);
    }

    /**
     * Writes json as UTF-8 to api/<call>.json under the server's replies folder, making the api
     * folder first. An existing file is overwritten.
     */
    private static void reply(ServerStandIn server, String call, String json) throws Exception {
        File file = new File(server.replies, "api/" + call + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }
}
