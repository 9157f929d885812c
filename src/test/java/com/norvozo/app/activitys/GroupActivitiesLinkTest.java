package com.norvozo.app.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The group's activities page (GroupActivitiesActivity, as its launch opens it with the page's
 * address): a link to another site opens in the browser, and a link of the page whose query
 * holds an app:// mark is followed, not taken for that command.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupActivitiesLinkTest {

    /**
     * launch starts its intent from the host, and the screen is built from that intent, so it gets
     * its extras exactly as launch set them.
     */
    private static GroupActivitiesActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GroupActivitiesActivity.launch(host, "http://localhost/group/activities", "12", "Runners");
        return Robolectric.buildActivity(GroupActivitiesActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aLinkToAnotherSiteOpensInTheBrowser() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            GroupActivitiesActivity screen = open();
            WebView page = screen.findViewById(R.id.webView);

            // The client is called directly instead of loading a page, so the test sees only the
            // decision made for this one URL.
            shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://offers.example/win");
            // This uses assertNotEquals rather than a fixed value: whatever the page loaded
            // before, it must not be this link.
            assertNotEquals("https://offers.example/win", shadowOf(page).getLastLoadedUrl());
            Intent browser = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals("https://offers.example/win", browser.getDataString());
        }
    }

    @Test
    public void aLinkWhoseQueryHoldsAnAppMarkIsFollowed() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            GroupActivitiesActivity screen = open();
            WebView page = screen.findViewById(R.id.webView);
            String link = "http://localhost/group/activity?from=app://isSharePage?{}";

            shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link);
            assertEquals(link, shadowOf(page).getLastLoadedUrl());
            // The right title button stays hidden, which the test takes to mean the command did
            // not run.
            assertFalse(screen.findViewById(R.id.right_tv).isShown());
        }
    }
}
