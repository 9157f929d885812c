/*
 * Checks that the audio player reports to the newest article preview. A first preview's music bar
 * is tapped and that preview is destroyed. A second preview, built from the same intent, then taps
 * its own bar. A play call on the AudioPlayerManager singleton must reach the second preview's
 * WebView as JavaScript.
 */
package com.norvozo.app.longArticle;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.norvozo.app.R;
import com.norvozo.app.utils.AudioPlayerManager;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The article preview's music bar: a preview opened after an earlier one was tapped and left
 * tells its own page what the player does.
 */
@RunWith(RobolectricTestRunner.class)
public class LongArticleMusicBarTest {

    @Test
    public void aLaterPreviewHearsThePlayer() {
        String sound = "http://localhost/sound/3.mp3";
        // Robolectric's media player throws an IOException for this data source, so the sound is
        // never fetched.
        ShadowMediaPlayer.addException(DataSource.toDataSource(sound), new IOException("network"));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LongArticleDetailActivity.newInstance(caller, 1, null, null, "", false, null);
        Intent preview = shadowOf(caller).getNextStartedActivity();
        ActivityController<LongArticleDetailActivity> first =
                Robolectric.buildActivity(LongArticleDetailActivity.class, preview).setup();
        first.get().findViewById(R.id.ll_music).performClick();
        // The first preview is taken through pause, stop and destroy, as when the user leaves it.
        first.pause().stop().destroy();
        LongArticleDetailActivity later = Robolectric.buildActivity(LongArticleDetailActivity.class, preview).setup().get();
        later.findViewById(R.id.ll_music).performClick();
        AudioPlayerManager.getInstance().play("Article", sound, "3", "1");
        String told = shadowOf((WebView) later.findViewById(R.id.webView)).getLastEvaluatedJavascript();
        // String.valueOf turns a missing script into the text null, so the assertion fails instead
        // of throwing.
        assertTrue(String.valueOf(told).contains("setCurrentPlayAudio"));
    }
}
