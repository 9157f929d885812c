/*
 * Logs in a company user, serves the home-page data for action 8032 and opens
 * RecruitPersonPageActivity for that user's im_id. The edit link's Intent then starts
 * CompanyActivity, whose email row is checked before and after an edit through its dialog. The
 * 8053 reply is registered up front so the save is answered. Both the row's new text and the sent
 * body confirm the new address, and the finally block clears the login and user singletons.
 */
package com.norvozo.app.hall.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.module_mine.activity.RecruitPersonPageActivity;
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
 * A company user's own home page -> 编辑资料 opens the profile editor, which shows the contacts
 * from the home page data (8032); the email row's dialog sends the new email in 8053 and the row
 * shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyEmailEditTest {

    @Test
    public void editedEmailGoesOutAndShowsInItsRow() throws Exception {
        LoginInfo login = new LoginInfo();
        login.setToken("token-1");
        login.setRole(new RoleBean());
        LoginDataManager.Companion.getIns().setLoginInfo(login);
        UserModel user = new UserModel();
        user.setId("70");
        user.setIm_id("im70");
        user.setUser_type("company");
        user.setCompany_id("c1");
        UserDataManager.Companion.getIns().setUserInfo(user);
        // ServerStandIn is AutoCloseable, so the try-with-resources closes it when the block ends,
        // including on a failed assertion.
        try (ServerStandIn server = ServerStandIn.start(null)) {
            server.reply(8032, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"user_type\":\"company\",\"im_id\":\"im70\","
                    + "\"company_info\":{\"nick_name\":\"Rita\",\"full_name\":\"Rita Chen\",\"title\":\"HR\","
                    + "\"email\":\"old@acme.example\",\"mobile\":\"13800000000\",\"company_name\":\"Acme Hiring Ltd\","
                    + "\"gender_cn\":\"女\",\"verification_status\":2}}}");
            server.reply(8053, "{\"code\":200,\"msg\":\"ok\",\"data\":{}}");
            // The im_id passed here equals the logged-in user's im_id and the one in the 8032
            // data, which makes this the user's own page.
            RecruitPersonPageActivity home = Robolectric.buildActivity(RecruitPersonPageActivity.class,
                    new Intent().putExtra("im_id", "im70")).setup().get();
            // The edit link comes only after the 8032 data arrives, so the wait needs it to exist
            // and also to be shown.
            ServerStandIn.await(() -> home.findViewById(com.norvozo.module_mine.R.id.tv_edit_information) != null
                    && home.findViewById(com.norvozo.module_mine.R.id.tv_edit_information).isShown());
            home.findViewById(com.norvozo.module_mine.R.id.tv_edit_information).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            CompanyActivity editor = Robolectric.buildActivity(CompanyActivity.class, next).setup().get();
            TextView email = editor.findViewById(R.id.tvContactsEmail);
            ServerStandIn.await(() -> "old@acme.example".contentEquals(email.getText()));
            assertTrue(editor.findViewById(R.id.llContactsEmail).isShown());

            editor.findViewById(R.id.llContactsEmail).performClick();
            // Read right after the row click, so the latest dialog is the edit dialog that click
            // opened.
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.edit)).setText("rita@acme.example");
            dialog.findViewById(R.id.tvSave).performClick();
            ServerStandIn.await(() -> "rita@acme.example".contentEquals(email.getText()));
            // The first 8053 request carries the new address under body.email.
            assertEquals("rita@acme.example", server.bodies(8053).get(0).getJSONObject("body").getString("email"));
        } finally {
            LoginDataManager.Companion.getIns().clearLoginInfo();
            UserDataManager.Companion.getIns().clearUserInfo();
        }
    }
}
