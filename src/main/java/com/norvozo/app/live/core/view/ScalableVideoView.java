package com.norvozo.app.live.core.view;

import android.media.MediaPlayer;

import com.norvozo.app.live.sdk.model.VideoScaleMode;

/**
 * A view that shows a player's video: it hands its surface to the player and sizes itself to the
 * video in the given VideoScaleMode.
 */
public interface ScalableVideoView {

    /** The player draws into this view's surface, now or as soon as the view has one. */
    void setMediaPlayer(MediaPlayer player);

    void setScaleMode(VideoScaleMode scaleMode);

    /** The size of the video being played, in pixels. */
    void setVideoSize(int videoWidth, int videoHeight);
}
