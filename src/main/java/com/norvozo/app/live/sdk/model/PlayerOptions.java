package com.norvozo.app.live.sdk.model;

/**
 * How a player made by PlayerFactory behaves: autoPlay starts playback as soon as it is made.
 * MediaPlayer, which plays here, has no buffer settings, so bufferStrategy is kept but not applied.
 */
public class PlayerOptions {
    public boolean autoPlay;
    public VideoBufferStrategy bufferStrategy = VideoBufferStrategy.LOW_LATENCY;
}
