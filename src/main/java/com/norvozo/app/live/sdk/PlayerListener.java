package com.norvozo.app.live.sdk;

import com.norvozo.app.live.sdk.model.PlayerInfo;
import com.norvozo.app.live.sdk.model.PlayerState;

/**
 * What a VideoPlayer reports while it plays. Every callback does nothing unless overridden.
 * Secondary progress is the buffered share of the video in percent; onPlaybackStart comes each
 * time the picture moves again, after a start, a resume or a stall.
 */
public interface PlayerListener {

    default void onStateChanged(PlayerState playerState) {
    }

    default void onBufferStart() {
    }

    default void onSecondaryProgress(int percent) {
    }

    default void onBitrateChanged(int bitrate) {
    }

    default void onDownload(long total, long speed, float progress, long time) {
    }

    default void onPlaybackStart(PlayerInfo playerInfo) {
    }

    default void onPaused() {
    }

    default void onSeekStart() {
    }

    default void onSeekEnd() {
    }

    default void onSeekCompleted() {
    }

    default void onCompletion() {
    }

    default void onStopped() {
    }

    default void onRelease() {
    }

    default void onReleased() {
    }

    default void onError(int what, int extra) {
    }

    default void onHttpResponseInfo(int code, String header) {
    }
}
