package com.norvozo.app.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The web screen as a job's company link opens it (startWithUrl): the web view takes the page
 * under the title bar; a page whose load fails (its app://requestError? link) shows view_error with the message
 * over it, and tv_close hides it again and goes back to the page before.
 */
@RunWith(RobolectricTestRunner.class)
public class WebErrorMessageTest {

    @Test
    public void aFailedLoadShowsItsMessageAndCloseHidesIt() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            HomeEventPlanActivity.startWithUrl(host, "http://localhost/company");
            HomeEventPlanActivity web = Robolectric.buildActivity(HomeEventPlanActivity.class,
                    shadowOf(host).getNextStartedActivity()).setup().visible().get();
            WebView page = web.findViewById(R.id.webview_content);
            View error = web.findViewById(R.id.view_error);
            View title = web.findViewById(R.id.title_layout);
            // (a WebView here is measured but never given a frame, so its measured size is read)
            assertTrue(page.isShown() && page.getMeasuredHeight() > page.getRootView().getHeight() / 2);
            assertFalse(error.isShown());

            shadowOf(page).pushEntryToHistory("http://localhost/company");
            shadowOf(page).pushEntryToHistory("http://localhost/company/jobs");
            shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                    "app://requestError?{\"code\":\"500\",\"data\":\"\",\"msg\":\"Network busy\"}");
            assertTrue(error.isShown());
            assertEquals("Network busy", ((TextView) web.findViewById(R.id.tv_msg)).getText().toString());

            web.findViewById(R.id.tv_close).performClick();
            assertFalse(error.isShown());
            assertTrue(title.isShown());
            assertEquals(1, shadowOf(page).getGoBackInvocations());
        }
    }

    /**
     * A place that the page gives by its address alone (its bridge's ybApp_openLocation with no
     * coordinates) opens no map, and the web screen stays open.
     */
    @Test
    public void aPlaceWithoutCoordinatesOpensNoMap() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            HomeEventPlanActivity.startWithUrl(host, "http://localhost/company");
            HomeEventPlanActivity web = Robolectric.buildActivity(HomeEventPlanActivity.class,
                    shadowOf(host).getNextStartedActivity()).setup().visible().get();
            WebView page = web.findViewById(R.id.webview_content);
            BaseWebActivity bridge = (BaseWebActivity) shadowOf(page).getJavascriptInterface("APPMETHOD");

            bridge.ybApp_openLocation("{\"address\":\"12 Harbour Road\"}");
            assertNull(shadowOf(web).getNextStartedActivity());
            assertFalse(web.isFinishing());
        }
    }

    /**
     * A link on the page to another site opens in the browser, not in the screen whose bridge
     * answers the page; a link within the site still opens in the screen.
     */
    @Test
    public void aLinkToAnotherSiteOpensInTheBrowser() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            HomeEventPlanActivity.startWithUrl(host, "http://localhost/company");
            HomeEventPlanActivity web = Robolectric.buildActivity(HomeEventPlanActivity.class,
                    shadowOf(host).getNextStartedActivity()).setup().get();
            WebView page = web.findViewById(R.id.webview_content);

            shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://offers.example/win");
            assertNotEquals("https://offers.example/win", shadowOf(page).getLastLoadedUrl());
            Intent browser = shadowOf(web).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals("https://offers.example/win", browser.getDataString());

            shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://localhost/company/jobs");
            assertEquals("http://localhost/company/jobs", shadowOf(page).getLastLoadedUrl());
        }
    }

    /**
     * A link of the page whose query holds an app:// mark is followed, not taken for that
     * command (here the login).
     */
    @Test
    public void aLinkWhoseQueryHoldsAnAppMarkIsFollowed() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            HomeEventPlanActivity.startWithUrl(host, "http://localhost/company");
            HomeEventPlanActivity web = Robolectric.buildActivity(HomeEventPlanActivity.class,
                    shadowOf(host).getNextStartedActivity()).setup().get();
            WebView page = web.findViewById(R.id.webview_content);
            String link = "http://localhost/company/jobs?from=app://toLogin?";

            shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link);
            assertEquals(link, shadowOf(page).getLastLoadedUrl());
            assertNull(shadowOf(web).getNextStartedActivity());
        }
    }

    /** A page opened by its type whose link the server does not give closes its loading. */
    @Test
    public void aTypedPageWithoutItsLinkClosesTheLoading() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            HomeEventPlanActivity.newInstance(host, "9");
            Robolectric.buildActivity(HomeEventPlanActivity.class, shadowOf(host).getNextStartedActivity()).setup();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertNotNull(loading);
            ServerStandIn.await(() -> !loading.isShowing());
        }
    }
}
