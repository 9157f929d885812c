/*
 * Builds the browser from the very intent that openPage starts from a plain host activity, so the
 * recreated page runs on the extras a real caller sends. It then checks the title, the loaded URL
 * and the back text.
 */
package com.norvozo.app.base.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The resume browser (WebBrowseActivity, as the dual-select page opens it), recreated (as after a
 * rotation), shows the same resume under its title, and its back text closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ResumeBrowseRecreateTest {

    @Test
    public void recreatedBrowserShowsTheSameResume() throws Exception {
        // try-with-resources closes the server when the test ends, also when an assertion fails.
        try (ServerStandIn server = ServerStandIn.start(null)) {
            String url = "https://portal.example/cv/1";
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            // Each list holds one entry, and the URL is passed once more on its own as the page to
            // show.
            WebBrowseActivity.openPage(caller, new ArrayList<>(Collections.singletonList(url)),
                    new ArrayList<>(Collections.singletonList("im1")), url, "双选会", null);
            // getNextStartedActivity takes the intent that openPage started.
            ActivityController<WebBrowseActivity> controller = Robolectric.buildActivity(
                    WebBrowseActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
            // recreate runs the destroy and create cycle of a configuration change, so the checks
            // below pass only if the new instance restores title and page.
            controller.recreate();
            // Runs any main-looper work queued by the recreation before the views are read.
            shadowOf(Looper.getMainLooper()).idle();
            // After recreate, get() returns the new instance, not the one from setup.
            WebBrowseActivity page = controller.get();
            assertEquals("双选会", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
            // getLastLoadedUrl is the WebView shadow's record of the last URL it was told to load.
            assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webview_content)).getLastLoadedUrl());
            page.findViewById(R.id.tvLeft).performClick();
            assertTrue(page.isFinishing());
        }
    }
}
