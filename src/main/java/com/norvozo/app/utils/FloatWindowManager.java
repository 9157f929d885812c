package com.norvozo.app.utils;

import android.content.Context;

import com.norvozo.app.live.sdk.LivePlayer;
import com.norvozo.app.live.sdk.VideoPlayer;

/**
 * Holds the players of the floating window in which a live room or its video goes on playing over
 * other screens. A screen that plays itself stops them and has them released here. The window is
 * not in this tree (AccessChecker.startFloatingWindow only marks it as showing), so no player is
 * ever handed to it and both stay null.
 */
public final class FloatWindowManager {

    private static final FloatWindowManager INSTANCE = new FloatWindowManager();

    private Context context;
    private LivePlayer livePlayer;
    private VideoPlayer videoPlayer;

    private FloatWindowManager() {
    }

    public static FloatWindowManager getInstance() {
        return INSTANCE;
    }

    /** Keeps the application context the window's players are made with. */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public LivePlayer getLivePlayer() {
        return livePlayer;
    }

    public VideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    public void releaseLivePlayer() {
        livePlayer = null;
    }

    public void releaseVideoPlayer() {
        videoPlayer = null;
    }
}
