package com.norvozo.app.utils;

import android.media.MediaPlayer;

/**
 * The two players of a live room: the background music and the sound in front of it; null
 * while none plays.
 */
public final class MusicPlayerManager {

    private static final MusicPlayerManager INSTANCE = new MusicPlayerManager();
    private MediaPlayer background;
    private MediaPlayer foreground;

    public static MusicPlayerManager getInstance() {
        return INSTANCE;
    }

    public MediaPlayer getBackgroundPlayer() {
        return background;
    }

    public MediaPlayer getForegroundPlayer() {
        return foreground;
    }
}
