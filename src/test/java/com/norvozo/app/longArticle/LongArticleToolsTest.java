package com.norvozo.app.longArticle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.norvozo.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The article editor's tool boxes (font, media, colour, other) open one popup at a time: a tap on
 * another box while a popup is open closes it and leaves the tapped box checked. The editor view
 * hands on the HTML its page answers with; its page loads a link with a bad escape (%zz) as it is.
 */
@RunWith(RobolectricTestRunner.class)
public class LongArticleToolsTest {

    @Test
    public void tappedBoxStaysCheckedWhileAnotherIsOpen() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LongArticleActivity.newInstance(caller, 1, "", "");
        LongArticleActivity page = Robolectric.buildActivity(LongArticleActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CheckBox media = page.findViewById(R.id.rb_media);
        CheckBox font = page.findViewById(R.id.rb_font);
        media.performClick();
        font.performClick();
        assertTrue(font.isChecked() && !media.isChecked());
        media.performClick();
        assertTrue(media.isChecked() && !font.isChecked());
    }

    @Test
    public void theEditorLoadsALinkWithABadEscape() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LongArticleActivity.newInstance(caller, 1, "", "");
        LongArticleActivity page = Robolectric.buildActivity(LongArticleActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        WebView editor = page.findViewById(R.id.editor);
        assertFalse(shadowOf(editor).getWebViewClient().shouldOverrideUrlLoading(editor, "https://portal.example/a%zz"));
    }

    @Test
    public void theEditorHandsOnItsPagesHtml() {
        RichEditorWebview editor = new RichEditorWebview(RuntimeEnvironment.getApplication(), null);
        String[] html = new String[1];
        editor.getHtml(answer -> html[0] = answer);
        shadowOf(editor).getLastEvaluatedJavascriptCallback().onReceiveValue("<p>hello</p>");
        assertEquals("<p>hello</p>", html[0]);
    }
}
