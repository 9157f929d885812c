/*
 * Runs three services against ServerStandIn and watches what they do outwardly: a toast, the life
 * of a worker thread, and EventBus events. publish() writes a screenshot and a video to temp
 * files, fills an IntentServiceBean with TOKEN as its bucket name, and runs
 * PublishIntentVideoService on the test thread. The skill video test runs onHandleIntent on its
 * own thread and checks that it outlives one second before waiting for it to end. The album test
 * registers Events on the default EventBus and waits for message 6 after an HTML reply to
 * upload_album.
 */
package com.norvozo.app.service;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvozo.app.ServerStandIn;
import com.norvozo.app.beans.IntentServiceAlbumBean;
import com.norvozo.app.beans.IntentServiceBean;
import com.norvozo.app.beans.NewSkillAuthBean;
import com.norvozo.app.eventbus.MsgEvent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The publish service of a video post (what PublishActivity starts once it has the upload token):
 * it uploads the screenshot and the video to the storage (the server stand-in) and publishes the
 * post (/api/publish_dynamic) with their keys; a publish that fails tells the user. The album's
 * video service ends its upload (event 6) also when its submit fails.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishIntentVideoServiceTest {

    /**
     * Three colon-joined parts, the last a URL-safe Base64 encoding of a small JSON object; the
     * tests place it in the beans' bucket name field.
     */
    private static final String TOKEN = "ak:sign:" + Base64.getUrlEncoder().encodeToString(
            "{\"scope\":\"dynamic\",\"deadline\":4102444800}".getBytes(StandardCharsets.UTF_8));

    @Test
    public void aFailedPublishTellsTheUser() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            File reply = new File(server.replies, "api/publish_dynamic.json");
            reply.getParentFile().mkdirs();
            // The publish call gets a reply that is not JSON, and the test then waits for the
            // Publishing failure toast.
            Files.write(reply.toPath(), "<html>502 Bad Gateway</html>".getBytes(StandardCharsets.UTF_8));
            publish("screenshot".getBytes(StandardCharsets.UTF_8), "video".getBytes(StandardCharsets.UTF_8));
            ServerStandIn.await(() -> "Publishing failure".equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void theSkillVideoServiceLastsUntilItsFormIsAnswered() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            File reply = new File(server.replies, "api/SkillsAuthSec.json");
            reply.getParentFile().mkdirs();
            // A JSON answer with Code 1 and an AuthId; it reaches the service only once the main
            // looper runs.
            Files.write(reply.toPath(), "{\"Code\":\"1\",\"Data\":{\"AuthId\":\"9\"}}".getBytes(StandardCharsets.UTF_8));
            NewSkillAuthBean video = new NewSkillAuthBean();
            video.setVideoUri("http://localhost/clip.mp4");
            video.setVideoScreenshot("http://localhost/shot.png");
            video.setUserId("7");
            video.setTypeId("12");
            video.setAuthId("");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishIntentSkillVideoService.class)
                    .putExtra("title", "Piano").putExtra("audioArray", "[]").putExtra("data", video);
            PublishIntentSkillVideoService service = Robolectric.buildIntentService(PublishIntentSkillVideoService.class, intent).create().get();
            // The service's own thread; the reply comes on the main thread, which runs only below.
            Thread worker = new Thread(() -> service.onHandleIntent(intent));
            worker.start();
            worker.join(1000);
            // After a one-second join the worker must still be alive, because it is waiting on the
            // reply; the await below lets the main thread deliver it, and the worker then
            // finishes.
            assertTrue(worker.isAlive());
            ServerStandIn.await(() -> !worker.isAlive());
        }
    }

    @Test
    public void aFailedAlbumVideoSubmitEndsTheUpload() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            File reply = new File(server.replies, "api/upload_album.json");
            reply.getParentFile().mkdirs();
            // The album submit is answered with HTML, and the test still expects event 6.
            Files.write(reply.toPath(), "<html>502 Bad Gateway</html>".getBytes(StandardCharsets.UTF_8));
            // The bean carries file paths, so real temp files with small contents are written for
            // the video and the screenshot.
            File video = File.createTempFile("clip", ".mp4");
            Files.write(video.toPath(), "video".getBytes(StandardCharsets.UTF_8));
            File shot = File.createTempFile("shot", ".png");
            Files.write(shot.toPath(), "screenshot".getBytes(StandardCharsets.UTF_8));
            IntentServiceAlbumBean data = new IntentServiceAlbumBean();
            data.setSelectPath(new ArrayList<>(Collections.singletonList(video.getPath())));
            data.setVideoScreenshot(shot.getPath());
            data.setBucketname(TOKEN);
            data.setUserId("7");
            data.setIdentity("1");
            Events events = new Events();
            // Registered before the service runs so no event posted during handleIntent is missed.
            EventBus.getDefault().register(events);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumVideoIntentService.class).putExtra("data", data);
            // handleIntent runs the service's work to its end on the test thread.
            Robolectric.buildIntentService(AlbumVideoIntentService.class, intent).create().handleIntent();
            ServerStandIn.await(() -> events.got.contains(6));
            EventBus.getDefault().unregister(events);
        }
    }

    /** Notes the events the services post. */
    public static class Events {
        /**
         * Synchronized because services may post from their own threads while await reads the list
         * from the test thread.
         */
        final List<Integer> got = Collections.synchronizedList(new ArrayList<>());

        /**
         * With EventBus's default posting mode, this runs on whichever thread posts the event.
         */
        @Subscribe
        public void on(MsgEvent event) {
            got.add(event.getMsg());
        }
    }

    /**
     * Builds the bean with empty location fields, "[]" for the JSON lists, no audio, PrivateState
     * "0" and ShareType -1, then runs the service on the test thread.
     */
    private static void publish(byte[] shot, byte[] video) throws Exception {
        File shotFile = File.createTempFile("shot", ".png");
        Files.write(shotFile.toPath(), shot);
        File videoFile = File.createTempFile("clip", ".mp4");
        Files.write(videoFile.toPath(), video);
        IntentServiceBean data = new IntentServiceBean();
        data.setAddress("");
        data.setLat("");
        data.setLon("");
        data.setPartId("1");
        data.setTypeId("2");
        data.setUserId("7");
        data.setText("A clip");
        data.setBucketname(TOKEN);
        data.setVideoUri(videoFile.getPath());
        data.setVideoScreenshot(shotFile.getPath());
        data.setAtTopic("[]");
        data.setNoticeData("[]");
        data.setTopicData("[]");
        data.setAudioTime("");
        data.setAudioUrl("");
        data.setPrivateState("0");
        data.setShareType(-1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishIntentVideoService.class)
                .putExtra("data", data);
        Robolectric.buildIntentService(PublishIntentVideoService.class, intent).create().handleIntent();
    }
}
