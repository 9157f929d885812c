/*
 * Opens DialogUtils.showMoreDialog for a post owned by the current member. It taps the row whose
 * text matches str_dy_privite, and the listener must hear onSetPrivate and never onCollect. The
 * reply for api/set_private_state.json is written as a file under the server's replies folder
 * before the dialog opens. ServerStandIn.await then waits for any listener call, because the
 * listener may be called only after that request is answered.
 */
package com.norvozo.app.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.norvozo.app.beans.DianDianBean;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The older "more" menu of a post: the author's visibility change is told as such, not as a
 * collect.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreMenuTest {

    @Test
    public void anAuthorsVisibilityChangeIsNoCollect() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            // The reply file sits under server.replies at the request's path. mkdirs creates the
            // api folder, because Files.write fails if the parent folder is missing.
            File reply = new File(server.replies, "api/set_private_state.json");
            reply.getParentFile().mkdirs();
            Files.write(reply.toPath(), "{\"Code\":\"1\",\"Msg\":\"ok\"}".getBytes(StandardCharsets.UTF_8));
            Activity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            DianDianBean post = new DianDianBean(AppUtils.getMemberId(screen), "0", "0", "0", "9", "4", "3", "0", "0",
                    "6", "", "", ""); // the author's own post, as the post's detail makes it
            List<String> told = new ArrayList<>();
            DialogUtils.showMoreDialog(screen, post, new DialogUtils.OnMoreListener() {
                @Override
                public void onSetPrivate() {
                    told.add("private");
                }

                @Override
                public void onCollect(String state) {
                    told.add("collect " + state);
                }
            });
            // The dialog's content frame holds one box, and that box's first child is the column
            // of rows. The casts depend on this layout and throw ClassCastException if it changes.
            ViewGroup box = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
            ViewGroup rows = (ViewGroup) box.getChildAt(0);
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView row = (TextView) rows.getChildAt(i);
                // Rows are matched by their text, not by id, so a changed string resource leaves
                // every row untapped.
                if (screen.getString(R.string.str_dy_privite).contentEquals(row.getText())) row.performClick();
            }
            ServerStandIn.await(() -> !told.isEmpty());
            // This is the toString of the recorded calls, so any extra collect call would show up
            // as a second item.
            assertEquals("[private]", told.toString());
        }
    }
}
