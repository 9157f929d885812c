// Stand-in for the MP3 stream player (com.piterwilson.audio), which no registry serves:
// setPause(true/false) pauses and resumes, isPause tells whether it is paused, release frees it.
// Android's MediaPlayer plays the stream and the delegate hears of buffering, start, pause, stop
// and errors.
package com.piterwilson.audio;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * The started and paused flags track the MediaPlayer state. setPause does nothing before the
 * prepared callback has started playback, or when the state is unchanged. release sends the
 * delegate no event. The error listener returns true, which marks the error as handled, so the
 * completion callback does not follow an error.
 */
public class MP3RadioStreamPlayer {
    private final MediaPlayer player = new MediaPlayer();
    private String url;
    private MP3RadioStreamDelegate delegate;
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

    public void setUrlString(String url) {
        this.url = url;
    }

    public void setDelegate(MP3RadioStreamDelegate delegate) {
        this.delegate = delegate;
    }

    public void play() throws IOException {
        if (url == null) {
            throw new IOException("no stream URL set");
        }
        player.setDataSource(url);
        if (delegate != null) {
            delegate.onRadioPlayerBuffering(this);
        }
        player.prepareAsync();
    }

    public boolean isPause() {
        return paused;
    }

    public void setPause(boolean pause) {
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

    public void stop() {
        if (started) {
            player.stop();
            stopped();
        }
    }

    public void release() {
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
