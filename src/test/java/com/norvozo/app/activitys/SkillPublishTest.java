/*
 * Drives the skill form (SendTopticActivity2) and its publish step (NewSkillIden) under
 * Robolectric against a ServerStandIn. Its replies are JSON files written under its replies folder
 * before a screen asks for them, and its received requests are read back as JSON objects with
 * path, body and file fields. The main test fills every row, checks the NewSkillAuthBean and
 * picture list handed to NewSkillIden, then adds two pictures and runs PublishIntentSkillService
 * by hand so that the upload keys can be matched in the saved skill. The other tests open
 * NewSkillIden directly through openIden and check how failed uploads, a failed compression and a
 * deleted video steer the publish.
 */
package com.norvozo.app.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.beans.LableBean;
import com.norvozo.app.beans.NewSkillAuthBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.service.PublishIntentSkillService;
import com.norvozo.app.service.PublishIntentSkillVideoService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Publishing a skill from the label list's Intent: the form's rows are filled as a user fills
 * them (a cover shot through the sheet, the title, the phone mode, the pricing row with its
 * remark, the description, a tag from the tag screen, experience, time and attention), and its
 * 发布 button hands the filled form to the publish step, NewSkillIden. There two pictures join
 * the grid, and 发布技能 posts the authentication (/api/SkillsAuthSec), uploads the cover and the
 * pictures to the storage (the server stand-in, with the upload token of /api/upload_token) and
 * saves the skill with their keys (/api/save_skill).
 */
@RunWith(RobolectricTestRunner.class)
public class SkillPublishTest {

    /**
     * A token in the ak:sign: form followed by a URL-safe Base64 policy; tests passing it expect
     * uploads to go through, while those passing "refused" expect the publish to fail.
     */
    private static final String TOKEN = "ak:sign:" + Base64.getUrlEncoder().encodeToString("{\"scope\":\"skill\"}".getBytes(StandardCharsets.UTF_8));

    @Test
    public void publishSendsTheFilledForm() throws Exception {
        // Grants the camera, audio and storage permissions before any screen starts, so the
        // pickers opened below run as for a user who has allowed them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The label the form is opened with; its type id 12 must come back as the TypeId of the
        // bean the form sends.
        LableBean label = new LableBean();
        label.setName("Piano");
        label.setTypeId("12");
        // The finally block clears the picker clock even when an assertion fails, so the static
        // time never carries into the next test.
        try (ServerStandIn server = ServerStandIn.start(null)) {
        // The upload policy is URL-safe Base64 of a JSON holding a scope and a deadline, placed
        // after ak:sign: in the token reply below.
        String policy = Base64.getUrlEncoder().encodeToString("{\"scope\":\"skill\",\"deadline\":4102444800}".getBytes(StandardCharsets.UTF_8));
        // Each reply is written before the form starts, since a request made before its file
        // exists would not get it.
        reply(server, "upload_token", "{\"Code\":\"1\",\"Data\":{\"uploadToken\":\"ak:sign:" + policy + "\",\"imageUrl\":\"\"}}");
        reply(server, "SkillsAuthSec", "{\"Code\":\"1\",\"Msg\":\"ok\",\"Data\":{\"AuthId\":\"9\"}}");
        reply(server, "save_skill", "{\"Code\":\"1\",\"Msg\":\"ok\",\"Data\":{\"SkillId\":\"5\"}}");
        // The form reads its label from the labelBean extra.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SendTopticActivity2.class).putExtra("labelBean", label);
        SendTopticActivity2 form = Robolectric.buildActivity(SendTopticActivity2.class, open).setup().visible().get();
        // Lets the form's delayed main-thread work of its first two seconds run before any row is
        // touched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The sheet's person_hiding button starts an activity whose result, the shot, is fed back
        // below.
        form.findViewById(R.id.release_relativelayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.person_hiding).performClick();
        // A real 16x9 PNG rather than an empty file, so any code that decodes the cover gets an
        // image.
        File shot = File.createTempFile("cover", ".png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<LocalMedia> taken = new ArrayList<>(Arrays.asList(LocalMedia.generateLocalMedia(shot.getPath(), "image/png")));
        // Answers the started activity as the picker would, with the shot wrapped by
        // PictureSelector.putIntentResult.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, PictureSelector.putIntentResult(taken));

        ((EditText) form.findViewById(R.id.release_Doing_edit)).setText("Piano lessons");
        // rb_2 selects the pricing mode; the first row of recycler_mode then holds the content,
        // price and remark fields filled next.
        form.findViewById(R.id.rb_2).performClick();
        View mode = ((RecyclerView) form.findViewById(R.id.recycler_mode)).getChildAt(0);
        ((EditText) mode.findViewById(R.id.older_mode_content)).setText("One lesson");
        ((EditText) mode.findViewById(R.id.older_mode_price)).setText("100");
        ((EditText) mode.findViewById(R.id.older_mode_remarks)).setText("Bring a book");
        ((EditText) form.findViewById(R.id.release_content_edit)).setText("Lessons at home");
        // tv_add only opens EvaluateActivity; the chosen tags come back through EventBus, not as
        // an activity result.
        form.findViewById(R.id.tv_add).performClick();
        assertEquals(EvaluateActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // A MsgEvent with code 51 carrying a Bundle under mListTag is taken by the form as the tag
        // screen's answer, so the sent bean's label list must then be [piano].
        MsgEvent tags = new MsgEvent();
        Bundle chosen = new Bundle();
        chosen.putStringArrayList("mListTag", new ArrayList<>(Arrays.asList("piano")));
        tags.setObject(chosen);
        tags.setMsg(51);
        EventBus.getDefault().post(tags);
        ((EditText) form.findViewById(R.id.servicexp_edit)).setText("Ten years");
        ((EditText) form.findViewById(R.id.servtime_edit)).setText("Weekends");
        ((EditText) form.findViewById(R.id.attention_edit)).setText("Be on time");

        View submit = form.findViewById(R.id.submit);
        // Requires the button to be shown and laid out with a height, so the click below is one a
        // user could make.
        assertTrue(submit.isShown() && submit.getHeight() > 0);
        submit.performClick();
        // The form hands over the bean as the SkillAuthBean extra and the pictures as the
        // mDataList string, which must name the shot's temp file.
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(NewSkillIden.class.getName(), next.getComponent().getClassName());
        NewSkillAuthBean sent = (NewSkillAuthBean) next.getSerializableExtra("SkillAuthBean");
        assertEquals("Piano lessons", sent.getTitle());
        assertEquals("12", sent.getTypeId());
        assertEquals("Lessons at home", sent.getDescribe());
        assertEquals(Arrays.asList("piano"), sent.getLabelStrs());
        assertEquals("Ten years", sent.getServexp());
        assertEquals("Weekends", sent.getSertime1());
        assertEquals("Be on time", sent.getAttention());
        assertEquals("Bring a book", sent.getSkillJson().get(0).getRemarks());
        assertTrue(next.getStringExtra("mDataList").contains(shot.getName()));

        NewSkillIden iden = Robolectric.buildActivity(NewSkillIden.class, next).setup().visible().get();
        // uploadToken turns non-empty once the step's /api/upload_token request has been answered.
        ServerStandIn.await(() -> !iden.uploadToken.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView grid = iden.findViewById(R.id.recycler);
        // The grid's last child is the tile whose click shows the popup; idle lets that popup
        // attach before popupView searches the window roots.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cleared so the photo button's picker call is not ignored as falling within 600 ms of the
        // earlier one.
        resetPickerClock();
        popupView(R.id.item_popupwindows_Photo).performClick();
        ArrayList<LocalMedia> picked = new ArrayList<>(Arrays.asList(LocalMedia.generateLocalMedia(picture("one"), "image/png"),
                LocalMedia.generateLocalMedia(picture("two"), "image/png")));
        shadowOf(iden).receiveResult(shadowOf(iden).getNextStartedActivity(), Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        CheckBox agree = iden.findViewById(R.id.newskill_checkbox);
        // A click toggles the box, so it is clicked only when unchecked; a second click would
        // clear it again.
        if (!agree.isChecked()) agree.performClick();
        iden.findViewById(R.id.btn_release_skill).performClick();
        Intent[] upload = new Intent[1];
        // Drains every started service, since others may be queued before the upload one, and
        // keeps the PublishIntentSkillService intent.
        ServerStandIn.await(() -> {
            Intent started;
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if (PublishIntentSkillService.class.getName().equals(started.getComponent().getClassName())) upload[0] = started;
            }
            return upload[0] != null;
        });
        // Started as the system starts it: the intent is handled on the service's own thread, which
        // waits for the uploads while the main thread takes their answers.
        Robolectric.buildIntentService(PublishIntentSkillService.class, upload[0]).create().get().onStartCommand(upload[0], 0, 1);
        // save_skill goes out only after the uploads, so its request is the last one waited for.
        ServerStandIn.await(() -> saved(server) != null);
        List<String> keys = new ArrayList<>();
        // Uploads arrive on path / with a file field; the uploaded file's name is taken as its
        // key.
        for (JSONObject request : server.requests()) {
            if ("/".equals(request.getString("path"))) keys.add(new File(request.getString("file")).getName());
        }
        // Three uploads: the cover from the form plus the two pictures added to the grid.
        assertEquals(3, keys.size());
        String skill = saved(server);
        for (String key : keys) {
            // Each key must be a non-empty file under uploads/ in the replies folder and must
            // appear in the saved skill's body.
            assertTrue(new File(server.replies, "uploads/" + key).length() > 0);
            assertTrue(skill.contains(key));
        }
        } finally {
            resetPickerClock();
        }
    }

    @Test
    public void failedAudioUploadEndsThePublish() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // With the refused token the audio upload fails, and the publish must end with the
            // Upload_skill_failed toast.
            NewSkillIden iden = openIden(server, "refused");
            addAudio(iden);
            iden.findViewById(R.id.btn_release_skill).performClick();
            ServerStandIn.await(() -> iden.getString(R.string.Upload_skill_failed).equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void secondPublishUploadsTheAudioOnce() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            NewSkillIden iden = openIden(server, TOKEN);
            addAudio(iden);
            for (int round = 1; round <= 2; round++) {
                // The toast count before the click lets the wait tell this round's toast from the
                // previous round's.
                int shown = ShadowToast.shownToastCount();
                iden.findViewById(R.id.btn_release_skill).performClick();
                ServerStandIn.await(() -> ShadowToast.shownToastCount() > shown);
            }
            // Only two uploads reach / across both rounds, which the test takes as the audio going
            // out once.
            assertEquals(2, calls(server, "/"));
        }
    }

    @Test
    public void failedVideoUploadEndsThePublish() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // The video is picked for the recycler grid; with the refused token its upload fails
            // and the toast must say so.
            NewSkillIden iden = openIden(server, "refused");
            RecyclerView grid = iden.findViewById(R.id.recycler);
            grid.getChildAt(grid.getChildCount() - 1).performClick();
            pickVideo(iden, video(1));
            iden.findViewById(R.id.btn_release_skill).performClick();
            ServerStandIn.await(() -> iden.getString(R.string.Upload_skill_failed).equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void failedCompressionLetsThePublishGoOn() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            NewSkillIden iden = openIden(server, TOKEN);
            // The public Downloads folder is removed before a video is picked; the test then
            // expects the Video compression failed toast.
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).delete();
            GridView credentials = iden.findViewById(R.id.grid_newskill);
            // The first cell of grid_newskill opens the picker for the credentials video rather
            // than the recycler grid.
            credentials.performItemClick(credentials.getChildAt(0), 0, 0);
            pickVideo(iden, video(201));
            ServerStandIn.await(() -> "Video compression failed".equals(ShadowToast.getTextOfLatestToast()));
            iden.findViewById(R.id.btn_release_skill).performClick();
            // Despite the failed compression, publishing still starts
            // PublishIntentSkillVideoService; peek leaves it queued for the check below.
            ServerStandIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
            assertEquals(PublishIntentSkillVideoService.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService().getComponent().getClassName());
        }
    }

    @Test
    public void deletedVideoLetsThePublishGoOn() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            NewSkillIden iden = openIden(server, TOKEN);
            GridView credentials = iden.findViewById(R.id.grid_newskill);
            credentials.performItemClick(credentials.getChildAt(0), 0, 0);
            pickVideo(iden, video(201));
            // del_video asks for confirmation; its positive button removes the video, after which
            // publishing still reaches /api/SkillsAuthSec exactly once.
            iden.findViewById(R.id.del_video).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            iden.findViewById(R.id.btn_release_skill).performClick();
            ServerStandIn.await(() -> calls(server, "/api/SkillsAuthSec") == 1);
        }
    }

    @Test
    public void gridVideoIsCompressed() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            NewSkillIden iden = openIden(server, TOKEN);
            RecyclerView grid = iden.findViewById(R.id.recycler);
            grid.getChildAt(grid.getChildCount() - 1).performClick();
            File big = video(201);
            pickVideo(iden, big);
            // The wait ends when compressState reaches 2; the file at videoSavePath must then be
            // as long as the 201 MB source.
            ServerStandIn.await(() -> iden.compressState == 2);
            assertEquals(big.length(), new File(String.valueOf(iden.videoSavePath)).length());
        }
    }

    /** The publish step opened as the skill form opens it, once the upload token (token) has come. */
    private static NewSkillIden openIden(ServerStandIn server, String token) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Written before NewSkillIden starts so its first token request gets this token.
        reply(server, "upload_token", "{\"Code\":\"1\",\"Data\":{\"uploadToken\":\"" + token + "\"}}");
        NewSkillAuthBean skill = new NewSkillAuthBean();
        skill.setDescribe("Lessons at home");
        // IsUpdate 1 and a one-entry mDataList with a sourcePath give the publish step a cover
        // without going through the form.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewSkillIden.class).putExtra("IsUpdate", "1")
                .putExtra("SkillAuthBean", skill).putExtra("mDataList", "[{\"sourcePath\":\"" + picture("cover") + "\"}]");
        NewSkillIden iden = Robolectric.buildActivity(NewSkillIden.class, open).setup().visible().get();
        ServerStandIn.await(() -> !iden.uploadToken.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return iden;
    }

    /** A local audio added through the audio row's add tile. */
    private static void addAudio(NewSkillIden iden) throws Exception {
        // Cleared so the audio picker call is not ignored after an earlier picker call.
        resetPickerClock();
        ((RecyclerView) iden.findViewById(R.id.recycler_view_audio)).getChildAt(0).performClick();
        shadowOf(iden).receiveResult(shadowOf(iden).getNextStartedActivity(), Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(LocalMedia.generateLocalMedia(picture("song"), "audio/mpeg")))));
    }

    /** A video picked through the picker's video button, for the grid the picker was opened for. */
    private static void pickVideo(NewSkillIden iden, File video) throws Exception {
        // Lets the popup shown by the caller's tile click attach before popupView looks for its
        // button.
        shadowOf(Looper.getMainLooper()).idle();
        resetPickerClock();
        popupView(R.id.item_popupwindows_select_video).performClick();
        shadowOf(iden).receiveResult(shadowOf(iden).getNextStartedActivity(), Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(LocalMedia.generateLocalMedia(video.getPath(), "video/mp4")))));
    }

    /** A video file of mb megabytes. */
    private static File video(int mb) throws Exception {
        File file = File.createTempFile("video", ".mp4");
        file.deleteOnExit();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // Extends the file to mb × 1024 × 1024 bytes without writing them, e.g. 201 gives
            // 210,763,776 bytes; the long factors keep the product from overflowing int.
            out.setLength(mb * 1024L * 1024L);
        }
        return file;
    }

    /**
     * The picture selector keeps its last call's time in a static field, and it ignores a call
     * within 600 ms of it; a later call (or test) starts its clock anew, as a user's later tap would.
     */
    private static void resetPickerClock() throws Exception {
        // The field is static, so it is set with a null target; 0 puts the last call far enough
        // back for the next one to pass.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    private static void reply(ServerStandIn server, String call, String json) throws Exception {
        // Maps a call name to api/<call>.json under the replies folder, e.g. upload_token to
        // api/upload_token.json; mkdirs creates api/ on first use.
        File file = new File(server.replies, "api/" + call + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    private static String picture(String name) throws Exception {
        // An 8x8 PNG in a temp file, a decodable image for the pickers' results.
        File file = File.createTempFile(name, ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** How many calls went to path. */
    private static int calls(ServerStandIn server, String path) {
        try {
            int n = 0;
            for (JSONObject request : server.requests()) {
                if (path.equals(request.getString("path"))) n++;
            }
            return n;
        } catch (Exception e) {
            // JSON read errors are rethrown unchecked so callers need not handle them.
            throw new RuntimeException(e);
        }
    }

    /** The body of the /api/save_skill call, or null before it goes out. */
    private static String saved(ServerStandIn server) {
        try {
            for (JSONObject request : server.requests()) {
                // Returns the body of the first save_skill request found.
                if ("/api/save_skill".equals(request.getString("path"))) return request.getString("body");
            }
            return null;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** A view of the popup window shown over the screen. */
    @SuppressWarnings("unchecked")
    private static View popupView(int id) throws Exception {
        // Reads WindowManagerGlobal's list of window roots by reflection, since a popup window is
        // its own root outside the activity's view tree.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        View found = null;
        for (View root : (List<View>) views.get(global.getMethod("getInstance").invoke(null))) {
            // The last root holding id wins, so the newest window is used when several hold it;
            // found stays null when none does.
            if (root.findViewById(id) != null) found = root.findViewById(id);
        }
        return found;
    }
}
