// Stand-in for the MP3 stream player's event delegate (com.piterwilson.audio), which no registry
// serves.
package com.piterwilson.audio;

public interface MP3RadioStreamDelegate {
    void onRadioPlayerPlaybackStarted(MP3RadioStreamPlayer player);

    void onRadioPlayerStopped(MP3RadioStreamPlayer player);

    void onRadioPlayerError(MP3RadioStreamPlayer player);

    void onRadioPlayerBuffering(MP3RadioStreamPlayer player);

    void onRadioPlayerPlayPause(MP3RadioStreamPlayer player);
}
