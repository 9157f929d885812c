package com.norvozo.app.live.sdk;

import android.content.Context;

import com.norvozo.app.live.sdk.model.PlayerOptions;

/**
 * Makes the players of the live screens: a live room's stream and a recorded video are played
 * alike, by a VideoPlayer.
 */
public final class PlayerFactory {

    private PlayerFactory() {
    }

    public static LivePlayer createLivePlayer(Context context, String url, PlayerOptions options) {
        return new VideoPlayer(context, url, options);
    }

    public static VideoPlayer createVideoPlayer(Context context, String url, PlayerOptions options) {
        return new VideoPlayer(context, url, options);
    }
}
