/*
 * Two tests open TalentSearchResumeActivity with keyword Li for a company user, start
 * ResumeConditionActivity from the Intent its tv_filter launches, and pick conditions. Robolectric
 * does not route results between hand-built activities, so the filter's result is handed back with
 * receiveResult. The first test checks the 8366 search body and the button label; the second
 * reopens the filter and checks which ages carried over. filtered returns the first 8366 body that
 * holds is_viewed, so a search body without that key is skipped. No 8366 reply is registered; only
 * the requests are read.
 */
package com.norvozo.app.hall.talent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.tool.common.login.entity.LoginInfo;
import com.tool.common.login.manager.LoginDataManager;
import com.tool.common.user.UserDataManager;
import com.tool.common.user.entity.UserModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The talent search's 筛选: two picked filters go out with the search (action 8366) and count on
 * the button; the date ranges left unpicked go out not at all.
 */
@RunWith(RobolectricTestRunner.class)
public class ResumeFilterTest {

    @Test
    public void pickedFiltersGoOutAndUnpickedRangesDoNot() throws Exception {
        LoginInfo login = new LoginInfo();
        login.setToken("token-1");
        LoginDataManager.Companion.getIns().setLoginInfo(login);
        UserModel user = new UserModel();
        user.setId("7");
        user.setUser_type("company");
        UserDataManager.Companion.getIns().setUserInfo(user);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            TalentSearchResumeActivity search = Robolectric.buildActivity(TalentSearchResumeActivity.class,
                    new Intent().putExtra("key_word", "Li")).setup().get();
            search.findViewById(R.id.tv_filter).performClick();
            Intent filterIntent = shadowOf(search).getNextStartedActivity();
            ResumeConditionActivity filter = Robolectric.buildActivity(ResumeConditionActivity.class, filterIntent).setup().get();
            ((RecyclerView) filter.findViewById(R.id.meViewedRecycler)).getChildAt(1).performClick();        // 是
            ((RecyclerView) filter.findViewById(R.id.colleagueViewedRecycler)).getChildAt(2).performClick(); // 否
            // tvSure ends the filter with a result code and Intent, which are read back from its
            // shadow.
            filter.findViewById(R.id.tvSure).performClick();
            ShadowActivity shadow = shadowOf(filter);
            // receiveResult passes that code and Intent to the search activity and names
            // filterIntent as the request they answer.
            shadowOf(search).receiveResult(filterIntent, shadow.getResultCode(), shadow.getResultIntent());
            ServerStandIn.await(() -> filtered(server) != null);

            JSONObject body = filtered(server);
            // Row 1 (是) of the me-viewed list becomes is_viewed true, and row 2 (否) of the
            // colleague list becomes peer_viewed false.
            assertEquals(true, body.getBoolean("is_viewed"));
            assertEquals(false, body.getBoolean("peer_viewed"));
            // None of the three date ranges was picked, so none of their keys may appear in the
            // body at all.
            for (String range : new String[] {"highest_graduation_date", "create_time", "import_time"}) {
                assertFalse(range, body.has(range));
            }
            // Two picked conditions give the count 2 in 筛选(2).
            assertEquals("筛选(2)", ((TextView) search.findViewById(R.id.tv_filter)).getText().toString());
        } finally {
            LoginDataManager.Companion.getIns().clearLoginInfo();
            UserDataManager.Companion.getIns().clearUserInfo();
        }
    }

    @Test
    public void aMinimumAgeAloneReopensWithoutAnInventedMaximum() throws Exception {
        LoginInfo login = new LoginInfo();
        login.setToken("token-1");
        LoginDataManager.Companion.getIns().setLoginInfo(login);
        UserModel user = new UserModel();
        user.setId("7");
        user.setUser_type("company");
        UserDataManager.Companion.getIns().setUserInfo(user);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            TalentSearchResumeActivity search = Robolectric.buildActivity(TalentSearchResumeActivity.class,
                    new Intent().putExtra("key_word", "Li")).setup().get();
            search.findViewById(R.id.tv_filter).performClick();
            Intent filterIntent = shadowOf(search).getNextStartedActivity();
            ResumeConditionActivity filter = Robolectric.buildActivity(ResumeConditionActivity.class, filterIntent).setup().get();
            ((ResumeAgeShowView) filter.findViewById(R.id.age_left)).setSelect(new ResumeAgeShowView.PickerModel(30, "30岁"));
            filter.findViewById(R.id.tvSure).performClick();
            shadowOf(search).receiveResult(filterIntent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());

            // A second ResumeConditionActivity is built from the Intent the search starts now,
            // after the first result came back.
            search.findViewById(R.id.tv_filter).performClick();
            ResumeConditionActivity again = Robolectric.buildActivity(ResumeConditionActivity.class,
                    shadowOf(search).getNextStartedActivity()).setup().get();
            // The left box keeps 30岁 while the right box stays empty, with no maximum filled in.
            assertEquals("30岁", ageText(again, R.id.age_left));
            assertEquals("", ageText(again, R.id.age_right));
        } finally {
            LoginDataManager.Companion.getIns().clearLoginInfo();
            UserDataManager.Companion.getIns().clearUserInfo();
        }
    }

    /** The text an age box of the filter shows. */
    private static String ageText(Activity filter, int id) {
        // Each age box is a view holding a tv_content TextView; the box is found by id first, then
        // that TextView inside it.
        return ((TextView) filter.findViewById(id).findViewById(R.id.tv_content)).getText().toString();
    }

    /** The body of the search that went out with the filter. */
    private static JSONObject filtered(ServerStandIn server) {
        try {
            for (JSONObject request : server.bodies(8366)) {
                // Returns null until a body with is_viewed has come in, which keeps the await
                // waiting.
                if (request.getJSONObject("body").has("is_viewed")) return request.getJSONObject("body");
            }
            return null;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
