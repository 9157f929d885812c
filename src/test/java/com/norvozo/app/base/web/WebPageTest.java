package com.norvozo.app.base.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.norvozo.app.R;
import com.norvozo.app.ServerStandIn;
import com.tool.common.login.entity.LoginInfo;
import com.tool.common.login.manager.LoginDataManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The web page (base.web.HomeEventPlanActivity, as newInstanceUrl opens it) on a page of a
 * registered domain (the launch settings' register_cookie_domains, here the built-in ones): a
 * link to another site opens in the browser, and its bridge's gpApp_getAppInfo hands the login
 * token to that page and an empty one to a page of another site. The editor view hands on the HTML
 * its page answers with, sends the HTML it is given along with the playing audio, and hands on the
 * text of its page's callback without the scheme; a link with a bad escape (%zz) loads as it is.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    private static HomeEventPlanActivity open(String url) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HomeEventPlanActivity.newInstanceUrl(host, url);
        return Robolectric.buildActivity(HomeEventPlanActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aLinkToAnotherSiteOpensInTheBrowser() throws Exception {
        try (ServerStandIn server = ServerStandIn.start(null)) {
            HomeEventPlanActivity web = open("https://portal.example/jobs");
            WebView page = web.findViewById(R.id.webview_content);

            shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://offers.example/win");
            assertNotEquals("https://offers.example/win", shadowOf(page).getLastLoadedUrl());
            Intent browser = shadowOf(web).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals("https://offers.example/win", browser.getDataString());
        }
    }

    @Test
    public void theTokenGoesOnlyToPagesOfRegisteredDomains() throws Exception {
        LoginInfo login = new LoginInfo();
        login.setToken("token-1");
        LoginDataManager.Companion.getIns().setLoginInfo(login);
        try (ServerStandIn server = ServerStandIn.start(null)) {
            assertEquals("javascript:cb('token-1')", tokenAnswer("https://portal.example/jobs"));
            assertEquals("javascript:cb('')", tokenAnswer("https://offers.example/win"));
        } finally {
            LoginDataManager.Companion.getIns().clearLoginInfo();
        }
    }

    @Test
    public void theEditorHandsOnItsPagesHtml() {
        RichEditorWebview editor = new RichEditorWebview(RuntimeEnvironment.getApplication());
        String[] html = new String[1];
        editor.getHtml(answer -> html[0] = answer);
        shadowOf(editor).getLastEvaluatedJavascriptCallback().onReceiveValue("<p>hello</p>");
        assertEquals("<p>hello</p>", html[0]);
    }

    @Test
    public void theEditorSendsItsHtmlWithThePlayingAudio() {
        List<String> scripts = new ArrayList<>();
        RichEditorWebview editor = new RichEditorWebview(RuntimeEnvironment.getApplication()) {
            @Override
            protected void exec(String url) {
                scripts.add(url);
            }
        };
        editor.setHtmlAndStatus("<b>hi</b>", "a.mp3");
        assertEquals(Arrays.asList("javascript:WEBJS.setHtml('\\u003Cb>hi\\u003C/b>');",
                "javascript:WEBJS.setCurrentPlayAudio('a.mp3');"), scripts);
    }

    @Test
    public void theEditorHandsOnItsTextWithoutTheScheme() {
        RichEditorWebview editor = new RichEditorWebview(RuntimeEnvironment.getApplication());
        String[] text = new String[1];
        editor.setOnTextChangeListener(answer -> text[0] = answer);
        editor.createWebviewClient().shouldOverrideUrlLoading(editor, "re-callback://%3Cb%3Ehi%3C%2Fb%3E");
        assertEquals("<b>hi</b>", text[0]);
    }

    @Test
    public void theEditorLoadsALinkWithABadEscape() {
        RichEditorWebview editor = new RichEditorWebview(RuntimeEnvironment.getApplication());
        assertFalse(editor.createWebviewClient().shouldOverrideUrlLoading(editor, "https://portal.example/a%zz"));
    }

    private static String tokenAnswer(String url) {
        WebView page = open(url).findViewById(R.id.webview_content);
        BaseWebActivity bridge = (BaseWebActivity) shadowOf(page).getJavascriptInterface("APPMETHOD");
        bridge.gpApp_getAppInfo("{\"type\":\"token\",\"callback\":\"cb\"}");
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(page).getLastLoadedUrl();
    }
}
