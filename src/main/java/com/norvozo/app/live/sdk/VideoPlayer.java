/*
 * Drives one MediaPlayer through its own STATE field and turns the MediaPlayer's callbacks into
 * PlayerListener calls. start() plays at once when the video is loaded, or else loads it with
 * prepareAsync; playWhenPrepared carries the wish to play across that wait, so onPrepared calls
 * start again. Every state change goes through setState, which also reports it to the listener.
 * After stop the MediaPlayer is freed, and the next prepare makes a new one with the same
 * callbacks. The view given to setScaleMode is handed each MediaPlayer in turn and is resized by
 * onVideoSizeChanged.
 */
package com.norvozo.app.live.sdk;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.norvozo.app.live.core.view.ScalableVideoView;
import com.norvozo.app.live.sdk.model.PlayerInfo;
import com.norvozo.app.live.sdk.model.PlayerOptions;
import com.norvozo.app.live.sdk.model.PlayerState;
import com.norvozo.app.live.sdk.model.VideoScaleMode;

import java.io.IOException;

/**
 * Plays one live stream or video address in a ScalableVideoView and reports to a PlayerListener
 * (a live room's VideoSurface is one). The NetEase player the app was made for is not served, so
 * playback goes to android.media.MediaPlayer and the NELivePlayer field of LivePlayer stays unset.
 * Stopping drops what was loaded; the next start loads the address again. Progress is in percent
 * of the duration.
 */
public class VideoPlayer extends LivePlayer implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnInfoListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnVideoSizeChangedListener {

    private final Context context;
    /**
     * Replaced in prepare after stop, because a released MediaPlayer cannot be used again; every
     * method here reads this field rather than a saved copy.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private String dataSource;
    private ScalableVideoView view;
    /**
     * An empty listener, so the calls below need no null check; events before setDisplay gives the
     * real listener are dropped.
     */
    private PlayerListener listener = new PlayerListener() {
    };
    private STATE state = STATE.IDLE;
    /**
     * Set by start and setDataSource, cleared by pause and stop; onPrepared plays only while it is
     * set, so a pause during loading leaves the video paused once it is ready.
     */
    private boolean playWhenPrepared;

    VideoPlayer(Context context, String url, PlayerOptions options) {
        this.context = context;
        this.dataSource = url;
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        // This runs before any listener or view is set, so the first state changes and
        // onBufferStart go to the empty listener.
        if (options.autoPlay) {
            start();
        }
    }

    @Override
    public void setScaleMode(ScalableVideoView view, VideoScaleMode scaleMode) {
        // Kept so that prepare and stop can attach and detach each new MediaPlayer, and so that
        // onVideoSizeChanged can resize it.
        this.view = view;
        view.setScaleMode(scaleMode);
        view.setMediaPlayer(mediaPlayer);
    }

    /** The video goes to the view given to setScaleMode, texture or not. */
    public void setDisplay(PlayerListener listener, boolean isTextureType) {
        this.listener = listener;
    }

    @Override
    public void setDisplay(VideoSurface video, boolean isTextureType) {
        // The cast always holds, since VideoSurface extends PlayerListener.
        setDisplay((PlayerListener) video, isTextureType);
    }

    /** Plays another address in place of the one loaded. */
    @Override
    public void setDataSource(String url) {
        dataSource = url;
        // Set before prepare so the new address plays as soon as it is ready; the reset inside
        // prepare drops the old one even while it plays.
        playWhenPrepared = true;
        prepare();
    }

    public String getDataSource() {
        return dataSource;
    }

    @Override
    public void start() {
        playWhenPrepared = true;
        // After onCompletion the state is PREPARED, so start plays again at once; in IDLE, STOPPED
        // or ERROR it loads first; while PREPARING it only leaves the flag set for onPrepared;
        // while PLAYING it does nothing.
        if (state == STATE.PREPARED || state == STATE.PAUSED) {
            mediaPlayer.start();
            setState(STATE.PLAYING);
            listener.onPlaybackStart(new PlayerInfo());
        } else if (state != STATE.PREPARING && state != STATE.PLAYING) {
            prepare();
        }
    }

    public void pause() {
        playWhenPrepared = false;
        // In any other state pause only clears the flag.
        if (state == STATE.PLAYING) {
            mediaPlayer.pause();
            setState(STATE.PAUSED);
            listener.onPaused();
        }
    }

    @Override
    public void stop() {
        playWhenPrepared = false;
        // Detached before release so the view keeps no freed player.
        if (view != null) {
            view.setMediaPlayer(null);
        }
        // In STOPPED isLoaded is false, so seekTo and the getters do not touch the freed player
        // until prepare makes a new one.
        mediaPlayer.release();
        setState(STATE.STOPPED);
        listener.onStopped();
    }

    @Override
    public boolean isPlaying() {
        return state == STATE.PLAYING;
    }

    public void seekTo(long position) {
        if (isLoaded()) {
            listener.onSeekStart();
            // The position is in milliseconds, as MediaPlayer takes it; onSeekComplete later
            // reports the end of the seek.
            mediaPlayer.seekTo((int) position);
        }
    }

    public long getDuration() {
        return isLoaded() ? mediaPlayer.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return isLoaded() ? mediaPlayer.getCurrentPosition() : 0;
    }

    public long getProgress() {
        long duration = getDuration();
        // For example, 30000 ms into a 120000 ms video gives 30. A duration of 0 or less, as
        // before loading, gives 0 instead of a division by zero.
        return duration > 0 ? getCurrentPosition() * 100 / duration : 0;
    }

    private boolean isLoaded() {
        return state == STATE.PREPARED || state == STATE.PLAYING || state == STATE.PAUSED;
    }

    private void prepare() {
        // A released MediaPlayer cannot be reset, so after stop a new one is made and given the
        // same callbacks as in the constructor.
        if (state == STATE.STOPPED) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);
        }
        // reset takes a player that is loaded, playing or in error back to idle, where a new data
        // source is allowed.
        mediaPlayer.reset();
        if (view != null) {
            view.setMediaPlayer(mediaPlayer);
        }
        try {
            mediaPlayer.setDataSource(context, Uri.parse(dataSource));
        } catch (IOException | RuntimeException e) {
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
            return;
        }
        setState(STATE.PREPARING);
        listener.onBufferStart();
        // Loading runs in the background, and onPrepared or onError ends it.
        mediaPlayer.prepareAsync();
    }

    private void setState(STATE state) {
        this.state = state;
        // The code is the ordinal of STATE, so codes shift if the order of the enum changes.
        listener.onStateChanged(new PlayerState(state.ordinal(), state.name()));
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        setState(STATE.PREPARED);
        if (playWhenPrepared) {
            start();
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            listener.onBufferStart();
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && state == STATE.PLAYING) {
            listener.onPlaybackStart(new PlayerInfo());
        }
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        listener.onSecondaryProgress(percent);
        // A VideoSurface hears the same percent twice, once through each callback.
        if (listener instanceof VideoSurface) {
            ((VideoSurface) listener).onBufferProgress(percent);
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        listener.onSeekEnd();
        listener.onSeekCompleted();
    }

    /** At the end the video stays loaded: the next start plays it from the beginning. */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Going back to PREPARED keeps isLoaded true, so seekTo and the getters still work.
        setState(STATE.PREPARED);
        listener.onCompletion();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        setState(STATE.ERROR);
        listener.onError(what, extra);
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (view != null) {
            // The view needs the picture's size to scale it by its mode.
            view.setVideoSize(width, height);
        }
    }
}
