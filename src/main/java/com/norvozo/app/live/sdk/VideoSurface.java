package com.norvozo.app.live.sdk;

/**
 * What a live player reports to the screen it plays on: a PlayerListener that also hears the
 * buffered share, in percent, while the stream loads.
 */
public interface VideoSurface extends PlayerListener {

    default void onBufferProgress(int percent) {
    }
}
