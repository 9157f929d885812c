package com.norvozo.app.live.sdk.model;

/**
 * Handed to PlayerListener.onPlaybackStart; the screens only take note that playback started.
 */
public class PlayerInfo {
}
