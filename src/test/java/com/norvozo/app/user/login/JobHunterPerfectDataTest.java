/*
 * Grants storage read permission and saves a user with userType 3 and a photo before building
 * JobHunterPerfectDataActivity with fromType 1. The dict_list reply feeds each picker a single
 * entry, with a three-level district tree. Text fields are set directly, the two date rows are
 * confirmed with the date dialog's positive button, and each list row is answered by clicking the
 * first item of the AlertDialog it opens. After tvlogin_btn, the submit body is read from the
 * request log and its sex is checked.
 */
package com.norvozo.app.user.login;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.beans.UserInfoBean;
import com.norvozo.app.user.UserDataManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The job seeker's required data (JobHunterPerfectDataActivity, as the role screen opens it for a
 * user with a photo), filled row by row, is sent (/api/user/submit_personal_info) with the sex
 * that the user picked.
 */
@RunWith(RobolectricTestRunner.class)
public class JobHunterPerfectDataTest {

    @Test
    public void pickedSexGoesOutWithTheForm() throws Exception {
        // The permission is granted on the application before the screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        UserInfoBean user = new UserInfoBean();
        user.setUserType("3");
        user.setPhoto("http://localhost/photo.png");
        // Saved into the shared user singleton; the finally block logs out even when an assertion
        // throws.
        UserDataManager.Companion.getInstance().saveUserInfo(user);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            File dict = new File(server.replies, "api/dict_list.json");
            dict.getParentFile().mkdirs();
            Files.write(dict.toPath(), ("{\"code\":\"1\",\"data\":{\"GP_personal_status\":{\"1223\":\"应届生\"},"
                    + "\"QS_politicalstatus\":{\"13\":\"群众\"},\"QS_education\":{\"70\":\"本科\"},\"district\":[{\"id\":\"1\","
                    + "\"categoryname\":\"北京\",\"children\":[{\"id\":\"2\",\"categoryname\":\"北京市\",\"children\":"
                    + "[{\"id\":\"3\",\"categoryname\":\"东城区\"}]}]}]}}").getBytes(StandardCharsets.UTF_8));
            JobHunterPerfectDataActivity page = Robolectric.buildActivity(JobHunterPerfectDataActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), JobHunterPerfectDataActivity.class)
                            .putExtra("fromType", 1)).setup().get();

            // rb_sex_woman is the pick the assertion expects to go out as sex 2.
            page.findViewById(R.id.rb_sex_woman).performClick();
            ((EditText) page.findViewById(R.id.edit_nickname)).setText("李四");
            ((EditText) page.findViewById(R.id.edit_email)).setText("li@example.com");
            ((EditText) page.findViewById(R.id.etGraduateSchool)).setText("第一中学");
            ((EditText) page.findViewById(R.id.etMajorName)).setText("数学");
            // Each date row opens a DatePickerDialog, and its positive button keeps the preset
            // date.
            for (int row : new int[] {R.id.ll_birthday, R.id.clGraduateTime}) {
                page.findViewById(row).performClick();
                ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            for (int row : new int[] {R.id.ll_current_status, R.id.clPoliticsStatus, R.id.clEducation, R.id.clPlaceNow, R.id.clHousehold}) {
                page.findViewById(row).performClick();
                // The two place rows take three picks, one per level of the district tree served;
                // the other rows take one.
                for (int level = row == R.id.clPlaceNow || row == R.id.clHousehold ? 3 : 1; level > 0; level--) {
                    // Each level's dialog may open only after the previous pick, so the wait
                    // requires the latest dialog to be a showing AlertDialog before its first item
                    // is clicked.
                    ServerStandIn.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                            && ShadowDialog.getLatestDialog().isShowing());
                    ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
                }
            }
            page.findViewById(R.id.tvlogin_btn).performClick();
            ServerStandIn.await(() -> submitted(server) != null);
            // The body is parsed as JSON and sex read as an int, so either the number 2 or the
            // string "2" passes.
            assertEquals(2, submitted(server).getInt("sex"));
        } finally {
            UserDataManager.Companion.getInstance().logout();
        }
    }

    /** The body of the submit call, or null before it goes out. */
    private static JSONObject submitted(ServerStandIn server) {
        // Matches the first logged request whose path ends with submit_personal_info; failures are
        // rethrown unchecked for use inside the await lambda.
        try {
            for (JSONObject request : server.requests()) {
                if (request.getString("path").endsWith("submit_personal_info")) return new JSONObject(request.getString("body"));
            }
            return null;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
