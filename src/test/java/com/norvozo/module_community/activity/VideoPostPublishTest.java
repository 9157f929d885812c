/*
 * Drives DynamicAddActivity, opened through PageJumpManager, with ServerStandIn answering its
 * actions. The pick helper hands picked media straight to SelectorProviders' result listener. The
 * first test picks a video and a cover, fills in title, text and channel, and taps publish. It
 * then checks for two PUT uploads whose stored files match the video and cover, and a 7004 body
 * holding the video's MD5 as path and the cover's address as coverUrl. The second opens a draft
 * through DataTransfer with no 7034 reply, and the third taps a picked video's delete mark. Each
 * test sets a user and clears it in finally.
 */
package com.norvozo.module_community.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvozo.app.ServerStandIn;
import com.norvozo.module_community.R;
import com.norvozo.module_community.entity.DynamicEditDataBean;
import com.norvozo.module_community.view.DynamicAddMediaListView;
import com.tool.common.entity.JumpToDynamicAddParam;
import com.tool.common.manager.PageJumpManager;
import com.tool.common.user.UserDataManager;
import com.tool.common.user.entity.UserModel;
import com.tool.common.util.DataTransfer;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * A video post: the editor, opened with the picker on its video tab as 添加视频 opens it, takes a
 * picked video, a cover picked through 编辑封面, a title, a text and a channel (action 7034); 发布
 * asks for the upload grant (7001), the VOD upload sends the video and its cover to the server
 * stand-in, and the post goes out (7004) with the video id the upload answered and the cover's
 * address, and the editor closes.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPostPublishTest {

    @Test
    public void videoPostUploadsBothFilesAndGoesOutWithTheVideoId() throws Exception {
        UserModel user = new UserModel();
        user.setId("7");
        user.setVerification_status(2);
        UserDataManager.Companion.getIns().setUserInfo(user);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // The 7001 reply points ossEndpoint at the norvozo.server system property, so uploads
            // go to ServerStandIn. The same property prefixes the expected coverUrl below.
            server.reply(7001, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"accessKeyId\":\"id\",\"accessKeySecret\":\"secret\","
                    + "\"securityToken\":\"token\",\"ossBucketName\":\"bucket\",\"ossEndpoint\":\"" + System.getProperty("norvozo.server") + "\"}}");
            // A channel tree with one parent, A, and two children, A1 and A2. The test later taps
            // 简历, whose code is A2.
            server.reply(7034, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":[{\"channelCode\":\"A\",\"channelName\":\"求职\",\"children\":["
                    + "{\"channelCode\":\"A1\",\"channelName\":\"面试经验\"},{\"channelCode\":\"A2\",\"channelName\":\"简历\"}]}]}}");
            server.reply(7004, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"id\":\"d900\"}}");
            ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
            // The camera and media permissions are granted before the editor and its picker are
            // opened.
            app.grantPermissions("android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES",
                    "android.permission.READ_MEDIA_VIDEO");
            JumpToDynamicAddParam param = new JumpToDynamicAddParam();
            param.setSelectTabOfPictureSelector(3);
            // The editor is started through the application, so its intent is polled from the
            // application's shadow and built by hand.
            PageJumpManager.Community.openDynamicAddPageWithImageChooser(1, param, true, 1);
            ServerStandIn.await(() -> app.peekNextStartedActivity() != null);
            DynamicAddActivity editor = Robolectric.buildActivity(DynamicAddActivity.class,
                    app.getNextStartedActivity()).setup().get();
            // Runs the work that setup posted before the first picker result is handed over.
            shadowOf(Looper.getMainLooper()).idle();

            File video = new File(editor.getCacheDir(), "interview.mp4");
            // 200000 zero bytes. Only the byte-for-byte match and the MD5 computed from these
            // bytes matter.
            Files.write(video.toPath(), new byte[200_000]);
            // the frame the editor takes as the video's first (getFrameAtTime() reads time 1 here)
            ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888));
            // The first pick after opening is taken as the post's video.
            pick(LocalMedia.generateLocalMedia(editor, video.getPath()));
            View root = editor.getWindow().getDecorView();
            // The edit-cover control is awaited because it appears only once the picked video is
            // shown.
            ServerStandIn.await(() -> root.findViewById(R.id.tv_edit_cover) != null);
            root.findViewById(R.id.tv_edit_cover).performClick();
            // The cover JPEG is written before it is picked.
            File cover = new File(editor.getCacheDir(), "cover.jpg");
            try (FileOutputStream out = new FileOutputStream(cover)) {
                Bitmap.createBitmap(110, 146, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // Because the edit-cover tap came last, this second pick is taken as the cover, not as
            // another video.
            pick(LocalMedia.generateLocalMedia(editor, cover.getPath()));
            ((EditText) root.findViewById(R.id.et_title)).setText("My interview");
            ((EditText) root.findViewById(R.id.et_content)).setText("How my interview went");
            // Opening the channel picker shows a dialog fragment tagged
            // SelectChannelDialogFragment in the child manager of the fragment in fl_container.
            root.findViewById(R.id.cl_select_channel).performClick();
            DialogFragment channels = (DialogFragment) editor.getSupportFragmentManager()
                    .findFragmentById(R.id.fl_container).getChildFragmentManager().findFragmentByTag("SelectChannelDialogFragment");
            // tap returns false until a shown 简历 row exists, so the await retries until the 7034
            // list has loaded.
            ServerStandIn.await(() -> tap(channels.getDialog().getWindow().getDecorView(), "简历"));
            tap(channels.getDialog().getWindow().getDecorView(), "Confirm");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("简历", ((TextView) root.findViewById(R.id.tv_select_channel)).getText().toString());

            root.findViewById(R.id.tv_add).performClick();
            // bodies may throw before any 7004 request is recorded. The catch turns that into
            // false, so polling goes on.
            ServerStandIn.await(() -> {
                try {
                    return !server.bodies(7004).isEmpty();
                } catch (Exception e) {
                    return false;
                }
            });
            List<JSONObject> puts = new ArrayList<>();
            // Requests are scanned in the order they were recorded. The asserts below expect the
            // video's PUT first and the cover's second.
            for (JSONObject request : server.requests()) {
                if ("PUT".equals(request.getString("method"))) puts.add(request);
            }
            assertEquals(2, puts.size());
            // Each PUT record's file field names where the upload was stored. Its bytes must equal
            // the original file.
            assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(new File(puts.get(0).getString("file")).toPath()));
            assertArrayEquals(Files.readAllBytes(cover.toPath()), Files.readAllBytes(new File(puts.get(1).getString("file")).toPath()));
            JSONObject post = server.bodies(7004).get(0).getJSONObject("body");
            JSONObject file = post.getJSONObject("__ossFiles__").getJSONArray("fileIdList").getJSONObject(0);
            // The MD5 is written as 32 lowercase hex digits. BigInteger(1, …) keeps it positive,
            // and %032x keeps leading zeros. For example, a digest starting with byte 0x0a still
            // starts with "0a".
            String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(Files.readAllBytes(video.toPath()))));
            assertEquals(md5, file.getString("path"));
            // coverUrl must be the server address followed by the path the cover was PUT to.
            assertEquals(System.getProperty("norvozo.server") + puts.get(1).getString("path"), file.getString("coverUrl"));
            assertEquals(3, post.getInt("type"));
            // The channel code is A2, the child whose name was tapped.
            assertEquals("A2", post.getString("channelCode"));
            assertEquals("How my interview went", post.getString("content"));
            // The editor must finish once the post has gone out.
            ServerStandIn.await(editor::isFinishing);
        } finally {
            UserDataManager.Companion.getIns().clearUserInfo();
        }
    }

    @Test
    public void draftKeepsItsChannelWhenTheChannelListFails() throws Exception {
        UserModel user = new UserModel();
        user.setId("7");
        user.setVerification_status(2);
        UserDataManager.Companion.getIns().setUserInfo(user);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // no reply for the channel list (7034): the stand-in answers it with an error
            ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
            DynamicEditDataBean draft = new DynamicEditDataBean();
            draft.setTrendsId("d5");
            draft.setType(2);
            draft.setTitle("My draft");
            draft.setContent("Draft text");
            draft.setChannelCode("A2");
            draft.setChannelName("简历");
            // as a row of the draft list opens it
            DataTransfer.openAndSet("DYNAMIC_DETAIL_DATA", draft);
            // Opens the editor with no param. The draft stored under DYNAMIC_DETAIL_DATA is what
            // fills it.
            PageJumpManager.Community.openDynamicAddPageWithImageChooser(17, null, false, 1);
            ServerStandIn.await(() -> app.peekNextStartedActivity() != null);
            DynamicAddActivity editor = Robolectric.buildActivity(DynamicAddActivity.class,
                    app.getNextStartedActivity()).setup().get();
            View root = editor.getWindow().getDecorView();
            // Waits until the draft's title shows, which proves the draft has been applied to the
            // fields.
            ServerStandIn.await(() -> {
                TextView title = root.findViewById(R.id.et_title);
                return title != null && "My draft".contentEquals(title.getText());
            });
            // Exactly one channel list request was made, and it got no reply.
            assertEquals(1, server.bodies(7034).size());
            // The channel name comes from the draft, even though the channel list failed.
            assertEquals("简历", ((TextView) root.findViewById(R.id.tv_select_channel)).getText().toString());
        } finally {
            UserDataManager.Companion.getIns().clearUserInfo();
        }
    }

    @Test
    public void pickedVideoGoesWithItsDeleteMark() throws Exception {
        UserModel user = new UserModel();
        user.setId("7");
        user.setVerification_status(2);
        UserDataManager.Companion.getIns().setUserInfo(user);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
            app.grantPermissions("android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES",
                    "android.permission.READ_MEDIA_VIDEO");
            JumpToDynamicAddParam param = new JumpToDynamicAddParam();
            param.setSelectTabOfPictureSelector(3);
            PageJumpManager.Community.openDynamicAddPageWithImageChooser(1, param, true, 1);
            ServerStandIn.await(() -> app.peekNextStartedActivity() != null);
            DynamicAddActivity editor = Robolectric.buildActivity(DynamicAddActivity.class,
                    app.getNextStartedActivity()).setup().get();
            // a video picked through 添加视频, then its delete mark tapped
            File video = new File(editor.getCacheDir(), "clip.mp4");
            // A 1000-byte file is enough, since only its being picked matters here.
            Files.write(video.toPath(), new byte[1000]);
            pick(LocalMedia.generateLocalMedia(editor, video.getPath()));
            DynamicAddMediaListView media = editor.findViewById(R.id.mediaListView);
            // The delete mark is awaited because it appears only after the picked video is bound
            // to the list.
            ServerStandIn.await(() -> media.findViewById(R.id.iv_delete) != null);
            media.findViewById(R.id.iv_delete).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // After the delete, the list holds one item, whose item type is 0.
            assertEquals(1, media.getListData().size());
            assertEquals(0, media.getListData().get(0).getItemType());
        } finally {
            UserDataManager.Companion.getIns().clearUserInfo();
        }
    }

    /** The picker's result, as the picker hands it back. */
    private static void pick(LocalMedia media) {
        // A mutable ArrayList is built because that is what the result listener takes.
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Calls the picker's result listener directly, with no picker screen involved, then idles
        // so the editor's handling of the result runs.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown text (a list row by its row), telling whether it was there. */
    private static boolean tap(View view, String text) {
        // Only a shown TextView whose text equals the given text matches.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            View target = view;
            while (!target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
            (target.hasOnClickListeners() ? target : (View) view.getParent()).performClick();
            // Stops at the first match, so each call taps at most one view.
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (tap(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
