// Stand-in for GSYVideoPlayer's playback manager (com.shuyu.gsyvideoplayer), which no registry
// serves. One Android MediaPlayer plays for the player view that started it (the owner, which a
// fullscreen copy takes over and hands back); releaseAllVideos ends it.
package com.shuyu.gsyvideoplayer;

import android.media.MediaPlayer;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class GSYVideoManager {
    private static MediaPlayer mediaPlayer;
    private static GSYVideoPlayer owner;

    /** A new media player for owner, replacing any earlier one. */
    public static MediaPlayer newPlayer(GSYVideoPlayer newOwner) {
        releasePlayer();
        owner = newOwner;
        mediaPlayer = new MediaPlayer();
        return mediaPlayer;
    }

    public static MediaPlayer player() {
        return mediaPlayer;
    }

    public static GSYVideoPlayer owner() {
        return owner;
    }

    public static void setOwner(GSYVideoPlayer newOwner) {
        owner = newOwner;
    }

    public static void releaseAllVideos() {
        GSYVideoPlayer last = owner;
        releasePlayer();
        if (last != null) {
            last.onVideoReset();
        }
    }

    private static void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        owner = null;
    }
}
