/*
 * Builds LiveInfoEditActivity to edit a LiveDetail handed over through DataTransfer, recreates it,
 * and taps save on the new instance. Only action 7064 has a reply. The test passes when the edit
 * request carries the detail's session number S100 and no 7047 request was sent.
 */
package com.norvozo.module_live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.norvozo.app.ServerStandIn;
import com.norvozo.module_live.R;
import com.norvozo.module_live.entity.result.CoverFile;
import com.norvozo.module_live.entity.result.LiveDetail;
import com.tool.common.util.DataTransfer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The live detail's 编辑 hands its detail to the edit screen; the screen, recreated (a rotation),
 * still edits that live: saving sends the edit (action 7064) with its session number, not a new
 * live (7047).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveEditRecreateTest {

    @Test
    public void recreatedEditScreenStillSavesTheSameLive() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            server.reply(7064, "{\"code\":200,\"msg\":\"ok\"}");
            LiveDetail detail = new LiveDetail();
            detail.setLiveSessionNo("S100");
            detail.setSessionName("Spring hiring");
            detail.setStartTime("2030-01-02 10:00");
            CoverFile cover = new CoverFile();
            cover.setId("c1");
            cover.setSmallUrl("http://localhost/c1.jpg");
            cover.setUrl("http://localhost/c1.jpg");
            detail.setCoverFile(cover);
            // The detail travels under the key live_edit, not in the intent, which carries only
            // is_edit; the recreated screen must still find it there.
            DataTransfer.openAndSet("live_edit", detail);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveInfoEditActivity.class)
                    .putExtra("is_edit", true);
            ActivityController<LiveInfoEditActivity> controller =
                    Robolectric.buildActivity(LiveInfoEditActivity.class, intent).setup();
            // recreate destroys the activity and builds a new one from its saved state, as a
            // rotation does, and get then returns the new instance.
            controller.recreate();
            LiveInfoEditActivity form = controller.get();

            form.findViewById(R.id.tv_create).performClick();
            // bodies may throw while no 7064 request has arrived, which counts as not yet.
            ServerStandIn.await(() -> {
                try {
                    return !server.bodies(7064).isEmpty();
                } catch (Exception e) {
                    return false;
                }
            });
            assertEquals("S100", server.bodies(7064).get(0).getJSONObject("body").getString("liveSessionNo"));
            assertTrue(server.bodies(7047).isEmpty());
        }
    }
}
