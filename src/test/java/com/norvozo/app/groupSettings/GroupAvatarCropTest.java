/*
 * Walks the whole avatar change. CommunitySpaceActivity loads group G1024, its settings mark opens
 * GroupOwnerSettingActivity, and that opens GroupEditInformation, whose avatar row starts the
 * picture selector. A PNG made in the cache dir is selected there, and the selector starts
 * UCropCoverActivity. Results are handed back by hand with receiveResult: from the cropper to the
 * picker, then from the picker to the editor. Replies are files under server.replies, one per
 * call. The test then compares the uploaded bytes with the crop output, checks the update call
 * names that file as GroupImage, and checks that the lower rows fit in the window. DoubleUtils'
 * static click clock is reset before clicks and at the end.
 */
package com.norvozo.app.groupSettings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.PictureSelectorFragment;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.activitys.CommunitySpaceActivity;
import com.tool.common.login.entity.LoginInfo;
import com.tool.common.login.manager.LoginDataManager;
import com.tool.common.pictureselect.ui.UCropCoverActivity;
import com.yalantis.ucrop.view.UCropView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The group owner's settings (from the group space's settings mark) open the group editor; its
 * avatar row opens the picture picker, which asks for a 1:1 crop: the picked picture goes to the
 * crop screen, and after its 完成 the cropped file is uploaded to the storage (the server
 * stand-in, with the token of /api/upload_token) and /api/update_group_info goes out with its key;
 * the rows below the avatar (群介绍, 标签, the phone) stay on screen, and 标签 opens the label screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupAvatarCropTest {

    @Test
    public void croppedAvatarIsUploadedAndSaved() throws Exception {
        // Grants the storage and media read permissions ahead of the picker, both the older names
        // and the newer ones as plain strings.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        LoginInfo login = new LoginInfo();
        login.setToken("token-1");
        LoginDataManager.Companion.getIns().setLoginInfo(login);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // The token has three colon-separated parts; the last is the URL-safe Base64 of a JSON
            // policy with a scope and a deadline.
            String policy = Base64.getUrlEncoder().encodeToString("{\"scope\":\"group\",\"deadline\":4102444800}".getBytes(StandardCharsets.UTF_8));
            // In these replies Code is the string "1", and imageUrl is empty.
            reply(server, "upload_token", "{\"Code\":\"1\",\"Data\":{\"uploadToken\":\"ak:sign:" + policy + "\",\"imageUrl\":\"\"}}");
            // The detail gives the group name the test waits for, two members and an empty
            // functions list.
            reply(server, "group_space_detail", "{\"Code\":\"1\",\"Msg\":\"ok\",\"data\":{\"groupId\":\"G1024\",\"groupname\":\"Piano club\","
                    + "\"groupdescs\":\"We play\",\"memberRole\":\"1\",\"personcount\":\"2\",\"blockMessage\":\"0\",\"joinAudit\":\"0\","
                    + "\"pushState\":\"0\",\"members\":[{\"memberId\":\"1\",\"nickname\":\"Ann\",\"memberRole\":\"1\"},"
                    + "{\"memberId\":\"2\",\"nickname\":\"Bob\",\"memberRole\":\"0\"}],\"functions\":[]}}");
            reply(server, "update_group_info", "{\"Code\":\"1\",\"Msg\":\"ok\"}");
            // visible() attaches the window, so views get real layout sizes; the row checks at the
            // end rely on this.
            CommunitySpaceActivity space = Robolectric.buildActivity(CommunitySpaceActivity.class,
                    new Intent().putExtra("groupId", "G1024")).setup().visible().get();
            TextView name = space.findViewById(R.id.tv_group_name1);
            // contentEquals compares with the CharSequence from getText directly.
            ServerStandIn.await(() -> "Piano club".contentEquals(name.getText()));
            space.findViewById(R.id.iv_right).performClick();
            GroupOwnerSettingActivity settings = Robolectric.buildActivity(GroupOwnerSettingActivity.class,
                    shadowOf(space).getNextStartedActivity()).setup().visible().get();
            settings.findViewById(R.id.rl_edit_information).performClick();
            GroupEditInformation editor = Robolectric.buildActivity(GroupEditInformation.class,
                    shadowOf(settings).getNextStartedActivity()).setup().visible().get();
            // The avatar row is tapped only after an upload_token request has gone out.
            ServerStandIn.await(() -> sent(server, "/api/upload_token") != null);
            // Advances the main looper's clock by one second and runs what falls due in that time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Zeroes the picker's last-click time, so the tap below is not dropped as a repeat.
            resetPickerClock();
            editor.findViewById(R.id.relativlayout_groupphoto).performClick();
            Intent pick = shadowOf(editor).getNextStartedActivity();
            assertEquals(PictureSelectorSupporterActivity.class.getName(), pick.getComponent().getClassName());
            FragmentActivity picker = Robolectric.buildActivity(PictureSelectorSupporterActivity.class, pick).setup().visible().get();
            PictureSelectorFragment gallery = null;
            // The last PictureSelectorFragment among the picker's fragments is kept.
            for (Fragment fragment : picker.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof PictureSelectorFragment) gallery = (PictureSelectorFragment) fragment;
            }
            File picture = new File(editor.getCacheDir(), "avatar.png");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                // A 40 by 30 picture is not square, so the 1:1 crop has something to cut.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The device's gallery is empty here: the picture is ticked as its grid tile ticks it.
            gallery.confirmSelect(LocalMedia.generateLocalMedia(editor, picture.getPath()), false);
            // Reset again so the complete button's click is not inside the window of the earlier
            // calls.
            resetPickerClock();
            gallery.getView().findViewById(com.luck.picture.lib.R.id.ps_complete_select).performClick();
            // The crop screen is started by the picker, not by the editor.
            Intent crop = shadowOf(picker).getNextStartedActivity();
            assertEquals(UCropCoverActivity.class.getName(), crop.getComponent().getClassName());
            // AspectRatioX over AspectRatioY must be exactly 1; if both extras are missing, 0 over
            // 0 gives NaN and the check fails.
            assertEquals(1f, crop.getFloatExtra("com.yalantis.ucrop.AspectRatioX", 0f) / crop.getFloatExtra("com.yalantis.ucrop.AspectRatioY", 0f), 0f);
            UCropCoverActivity cropper = Robolectric.buildActivity(UCropCoverActivity.class, crop).setup().visible().get();
            UCropView cropView = cropper.findViewById(com.tool.common.R.id.ucrop);
            // 完成 is tapped only once the crop view shows a drawable.
            ServerStandIn.await(() -> cropView.getCropImageView().getDrawable() != null);
            cropper.findViewById(com.tool.common.R.id.tv_complete).performClick();
            ServerStandIn.await(cropper::isFinishing);
            // Robolectric does not carry results between built activities, so the cropper's code
            // and intent go to the picker under the crop intent.
            shadowOf(picker).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
            ServerStandIn.await(picker::isFinishing);
            // The picker's result intent goes to the editor under the original pick intent, with
            // RESULT_OK given directly.
            shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

            // The test waits for the update call; the upload is looked up after it.
            ServerStandIn.await(() -> sent(server, "/api/update_group_info") != null);
            // getCutPath of the first selected item is the cropped file the picker returned.
            File cut = new File(com.luck.picture.lib.PictureSelector.obtainMultipleResult(shadowOf(picker).getResultIntent()).get(0).getCutPath());
            JSONObject upload = null;
            // The upload is the request to the root path; if there are several, the loop keeps the
            // last.
            for (JSONObject request : server.requests()) {
                if ("/".equals(request.getString("path"))) upload = request;
            }
            // Byte-for-byte equality shows the cropped file itself was uploaded, not the original
            // picture.
            assertArrayEquals(Files.readAllBytes(cut.toPath()), Files.readAllBytes(new File(upload.getString("file")).toPath()));
            // The uploaded file's name serves as the key that the update body must carry.
            String key = new File(upload.getString("file")).getName();
            // The sent body doubles as the failure message, so a failure shows what went out.
            assertTrue(sent(server, "/api/update_group_info"), sent(server, "/api/update_group_info").contains("GroupImage=" + key));
            ImageView avatar = editor.findViewById(R.id.img_groupphoto);
            ServerStandIn.await(() -> avatar.getDrawable() != null);
            // Lets layout settle after the avatar is set and before the rows are measured.
            shadowOf(Looper.getMainLooper()).idle();
            for (int id : new int[] {R.id.rl_context, R.id.rl_labels, R.id.rl_phone}) {
                int[] at = new int[2];
                editor.findViewById(id).getLocationInWindow(at);
                // Each row needs a height, and its bottom (window top plus height) must lie within
                // the decor view; for example, a row at 700 with height 60 in a 1280-high window
                // ends at 760 and passes.
                assertTrue(editor.findViewById(id).getHeight() > 0 && at[1] + editor.findViewById(id).getHeight() <= editor.getWindow().getDecorView().getHeight());
            }
            editor.findViewById(R.id.rl_labels).performClick();
            assertEquals(GroupLablesActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        } finally {
            LoginDataManager.Companion.getIns().clearLoginInfo();
            // The clock is static and survives the test, so it is reset here as well.
            resetPickerClock();
        }
    }

    /** The picker ignores a call within 600 ms of its last one (a static clock); a user's later tap starts anew. */
    private static void resetPickerClock() throws Exception {
        // lastClickTime is static, hence the null target in setLong.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    private static void reply(ServerStandIn server, String call, String json) throws Exception {
        // A call's reply is the file api/ plus the call name plus .json under server.replies; its
        // folders are made first.
        File file = new File(server.replies, "api/" + call + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** The body of the first call to path, or null before one goes out. */
    private static String sent(ServerStandIn server, String path) {
        try {
            for (JSONObject request : server.requests()) {
                // optString gives an empty string for a missing body, so a matched call never
                // yields null.
                if (path.equals(request.optString("path"))) return request.optString("body");
            }
            return null;
        } catch (Exception e) {
            // Exceptions are rethrown unchecked, so sent can be called inside await's lambdas.
            throw new IllegalStateException(e);
        }
    }
}
