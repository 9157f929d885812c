/*
 * Writes an upload_token reply, then opens the course screen with courseLiveType 1. It runs the
 * pick path twice: tap add, choose person_hiding in the latest dialog, and answer the started
 * activity with a temp PDF's file URI. After each pick it waits for the upload and then deletes
 * the shown course. stored collects where the server kept each upload, and the final loop compares
 * each kept file byte for byte with the content written for it.
 */
package com.norvozo.app.activitys;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The live course screen as the live form opens it (type 1): a PDF picked through the course
 * sheet goes to the storage (the server stand-in, with the upload token of /api/upload_token);
 * a second PDF picked afterwards is kept beside the first, which keeps its own content.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveCourseUploadTest {

    @Test
    public void eachPickedPdfKeepsItsOwnFile() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // The token has three colon-separated parts, the last being a URL-safe base64 JSON
            // policy with a scope and a deadline.
            String policy = Base64.getUrlEncoder().encodeToString("{\"scope\":\"live\",\"deadline\":4102444800}".getBytes(StandardCharsets.UTF_8));
            File token = new File(server.replies, "api/upload_token.json");
            token.getParentFile().mkdirs();
            Files.write(token.toPath(), ("{\"Code\":\"1\",\"Data\":{\"uploadToken\":\"ak:sign:" + policy + "\",\"imageUrl\":\"\"}}").getBytes(StandardCharsets.UTF_8));
            Intent open = new Intent(RuntimeEnvironment.getApplication(), LiveCourseActivity.class).putExtra("courseLiveType", 1);
            LiveCourseActivity course = Robolectric.buildActivity(LiveCourseActivity.class, open).setup().visible().get();

            String[] contents = {"%PDF-1.4 first course", "%PDF-1.4 second course"};
            for (int i = 0; i < contents.length; i++) {
                // Each PDF gets its own temp file with its own content, so an upload that reused
                // the first file's bytes would fail the final comparison.
                File pdf = File.createTempFile("course" + i, ".pdf");
                Files.write(pdf.toPath(), contents[i].getBytes(StandardCharsets.UTF_8));
                course.findViewById(R.id.tv_add_course).performClick();
                // Clicking this option is what starts the activity that the next line answers.
                ShadowDialog.getLatestDialog().findViewById(R.id.person_hiding).performClick();
                shadowOf(course).receiveResult(shadowOf(course).getNextStartedActivity(), Activity.RESULT_OK,
                        new Intent().setData(Uri.fromFile(pdf)));
                // Copied into an effectively final local for the lambda; after pick i the server
                // must hold i + 1 uploads, so 2 after the second pick.
                int uploads = i + 1;
                ServerStandIn.await(() -> stored(server).size() == uploads
                        && course.findViewById(R.id.rl_course).getVisibility() == View.VISIBLE);
                // Deletes the shown course before the next pick; the first upload must still hold
                // its own content at the end.
                course.findViewById(R.id.img_del).performClick();
            }

            List<String> files = stored(server);
            for (int i = 0; i < contents.length; i++) {
                assertArrayEquals(contents[i].getBytes(StandardCharsets.UTF_8), Files.readAllBytes(new File(files.get(i)).toPath()));
            }
        }
    }

    /** Where the storage kept each upload, in order. */
    private static List<String> stored(ServerStandIn server) {
        // Requests with no file entry, or a JSON null there, are skipped; the rest give paths in
        // request order, which the final loop pairs with contents by index.
        List<String> out = new ArrayList<>();
        try {
            for (JSONObject request : server.requests()) {
                if (!request.isNull("file") && request.has("file")) out.add(request.getString("file"));
            }
        } catch (Exception e) {
            // JSON's checked exceptions are rethrown unchecked so that stored can be called inside
            // the await lambda.
            throw new RuntimeException(e);
        }
        return out;
    }
}
