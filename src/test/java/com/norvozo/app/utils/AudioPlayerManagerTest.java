package com.norvozo.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The player of the sound attached to posts: a sound whose loading failed is not kept as the
 * current one, so the next tap loads it again; a tap while it still loads leaves it to play once
 * it has loaded, and the pages are told it plays only when it does.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayerManagerTest {

    private static final String URL = "http://localhost/sound/9.mp3";

    @Test
    public void soundThatFailedToLoadIsNotKeptAsCurrent() {
        ShadowMediaPlayer.addException(DataSource.toDataSource(URL), new IOException("network"));
        AudioPlayerManager player = AudioPlayerManager.getInstance();
        player.play("Page", URL, "1", "9");
        assertFalse(player.isCurrent("1", "9"));
    }

    @Test
    public void tapWhileLoadingPlaysOnceLoaded() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(10_000, 500));
        AudioPlayerManager player = AudioPlayerManager.getInstance();
        List<String> told = new ArrayList<>();
        player.addListener("Page", new AudioPlayerManager.AudioPlayerListener() {
            @Override public void onPlay() { told.add("play " + player.isPlaying()); }
            @Override public void onError() { told.add("error"); }
        });
        player.play("Page", URL, "1", "9");
        player.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Collections.singletonList("play true"), told);
        assertTrue(player.isPlaying());
        player.stop();
    }
}
