// Stand-in for the MP3 stream player (com.piterwilson.audio), which no registry serves; it keeps
// the short names that the decompiled app calls it by: s sets the URL, p the delegate, k plays,
// q(true/false) pauses and resumes, j tells whether it is paused, t stops, m releases. Android's
// MediaPlayer plays the stream and the delegate hears of buffering, start, pause, stop and errors.
package com.piterwilson.audio;

import android.media.MediaPlayer;

import java.io.IOException;

public class MP3RadioStreamPlayer {
    private final MediaPlayer player = new MediaPlayer();
    private String url;
    private a_2 delegate;
    private boolean started;
    private boolean paused;

    public MP3RadioStreamPlayer() {
        player.setOnPreparedListener(mp -> {
            mp.start();
            started = true;
            if (delegate != null) {
                delegate.onRadioPlayerPlaybackStarted(this);
            }
        });
        player.setOnCompletionListener(mp -> stopped());
        player.setOnErrorListener((mp, what, extra) -> {
            started = false;
            if (delegate != null) {
                delegate.onRadioPlayerError(this);
            }
            return true;
        });
    }

    public void s(String url) {
        this.url = url;
    }

    public void p(a_2 delegate) {
        this.delegate = delegate;
    }

    public void k() throws IOException {
        if (url == null) {
            throw new IOException("no stream URL set");
        }
        player.setDataSource(url);
        if (delegate != null) {
            delegate.onRadioPlayerBuffering(this);
        }
        player.prepareAsync();
    }

    public boolean j() {
        return paused;
    }

    public void q(boolean pause) {
        if (!started || pause == paused) {
            return;
        }
        if (pause) {
            player.pause();
        } else {
            player.start();
        }
        paused = pause;
        if (delegate != null) {
            delegate.onRadioPlayerPlayPause(this);
        }
    }

    public void t() {
        if (started) {
            player.stop();
            stopped();
        }
    }

    public void m() {
        started = false;
        player.release();
    }

    private void stopped() {
        started = false;
        paused = false;
        if (delegate != null) {
            delegate.onRadioPlayerStopped(this);
        }
    }
}
