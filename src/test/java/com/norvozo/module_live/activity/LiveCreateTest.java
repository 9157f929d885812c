/*
 * Walks the create-live flow from the router's page jump, through the list, to the edit form, then
 * checks what reached the server. The cover picker is never run: the test writes a JPEG and hands
 * it straight to the selector's result listener. The upload grant points the storage SDK's
 * endpoint at the address in the norvozo.server property. The cover PUT therefore shows up among
 * server.requests() next to the action requests. The finally block clears the user singleton set
 * at the start.
 */
package com.norvozo.module_live.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvozo.app.ServerStandIn;
import com.norvozo.module_live.R;
import com.tool.common.manager.PageJumpManager;
import com.tool.common.pictureselect.ui.GPSelectorSupporterActivity;
import com.tool.common.user.UserDataManager;
import com.tool.common.user.entity.UserModel;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * A new live with a cover: from the live list's create button, the form takes a name, a start
 * time and a cover from the picker; submitting asks for the upload grant (action 7001), uploads
 * the cover through the storage SDK to the address the grant names, and creates the live (action
 * 7047) with the uploaded file's path.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveCreateTest {

    @Test
    public void newLiveUploadsItsCoverAndIsCreated() throws Exception {
        // User id 7 shows up again in the expected cover path below.
        UserModel user = new UserModel();
        user.setId("7");
        user.setVerification_status(2);
        UserDataManager.Companion.getIns().setUserInfo(user);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            server.reply(7048, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"pages\":1,\"list\":[]}}");
            // This grant names ossBucketName, unlike the one in the comment picture test; compare
            // its appId app and the user id 7 with the cover path prefix checked below.
            server.reply(7001, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"accessKeyId\":\"id\",\"accessKeySecret\":\"secret\","
                    + "\"securityToken\":\"token\",\"appId\":\"app\",\"ossBucketName\":\"bucket\","
                    + "\"ossEndpoint\":\"" + System.getProperty("norvozo.server") + "\"}}");
            server.reply(7047, "{\"code\":200,\"msg\":\"ok\"}");
            PageJumpManager.Live.openCreateLiveListPage();
            ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
            ServerStandIn.await(() -> app.peekNextStartedActivity() != null);
            CreateLiveListActivity list = Robolectric.buildActivity(CreateLiveListActivity.class,
                    app.getNextStartedActivity()).setup().get();
            // Each started activity is built by hand from the next started intent, because
            // Robolectric only records it.
            list.findViewById(R.id.tv_create).performClick();
            ServerStandIn.await(() -> app.peekNextStartedActivity() != null);
            LiveInfoEditActivity form = Robolectric.buildActivity(LiveInfoEditActivity.class,
                    app.getNextStartedActivity()).setup().get();

            ((EditText) form.findViewById(R.id.et_live_name)).setText("Spring hiring");
            // Whatever text tv_start_time shows after these clicks on it and on btnSubmit is what
            // the 7047 request must carry as startTime.
            form.findViewById(R.id.tv_start_time).performClick();
            form.findViewById(R.id.btnSubmit).performClick();
            form.findViewById(R.id.iv_cover).performClick();
            // A tap on iv_cover must start GPSelectorSupporterActivity; the started intent is
            // consumed here and the picker itself is never built.
            assertEquals(GPSelectorSupporterActivity.class.getName(),
                    shadowOf(form).getNextStartedActivity().getComponent().getClassName());
            File cover = new File(form.getCacheDir(), "cover.jpg");
            try (FileOutputStream out = new FileOutputStream(cover)) {
                // A 30 by 40 JPEG at quality 90 gives real image bytes, which the upload must
                // carry unchanged.
                Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            ArrayList<LocalMedia> picked = new ArrayList<>();
            picked.add(LocalMedia.generateLocalMedia(form, cover.getPath()));
            // Calling the selector config's result listener delivers the pick as the picker would;
            // idling the main looper then runs whatever the form posts in response.
            SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
            shadowOf(Looper.getMainLooper()).idle();

            form.findViewById(R.id.tv_create).performClick();
            // bodies may throw before any 7047 request exists, so an exception counts as not yet.
            ServerStandIn.await(() -> {
                try {
                    return !server.bodies(7047).isEmpty();
                } catch (Exception e) {
                    return false;
                }
            });
            JSONObject upload = null;
            // The loop keeps the last PUT request, which is taken as the cover upload.
            for (JSONObject request : server.requests()) {
                if ("PUT".equals(request.getString("method"))) upload = request;
            }
            // The server writes the PUT body to the file named in the request's file entry, and
            // its bytes must equal the cover written above.
            assertArrayEquals(Files.readAllBytes(cover.toPath()),
                    Files.readAllBytes(new File(upload.getString("file")).toPath()));
            JSONObject live = server.bodies(7047).get(0).getJSONObject("body");
            assertEquals("Spring hiring", live.getString("sessionName"));
            assertEquals(((TextView) form.findViewById(R.id.tv_start_time)).getText().toString(),
                    live.getString("startTime"));
            String path = live.getJSONObject("__ossFiles__").getJSONObject("coverFileId").getString("path");
            // Passing the path as the message makes a failed check print it.
            assertTrue(path, path.startsWith("file/public/app/android_live/7/") && path.endsWith("_cover.jpg"));
            // The PUT's path must end with the live's cover path after a slash, which ties the
            // uploaded object to the one the live names.
            assertTrue(upload.getString("path"), upload.getString("path").endsWith("/" + path));
            // The form finishes on success and shows the toast checked next.
            ServerStandIn.await(form::isFinishing);
            assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        } finally {
            UserDataManager.Companion.getIns().clearUserInfo();
        }
    }

}
