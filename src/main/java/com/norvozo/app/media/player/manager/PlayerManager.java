package com.norvozo.app.media.player.manager;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * The video players of a screen: release() stops and frees every player the screen's window
 * holds, so nothing keeps playing once the screen closes.
 */
public final class PlayerManager {

    private final Context context;

    private PlayerManager(Context context) {
        this.context = context;
    }

    public static PlayerManager getInstance(Context context) {
        return new PlayerManager(context);
    }

    public void release() {
        if (context instanceof Activity && ((Activity) context).getWindow() != null) {
            release(((Activity) context).getWindow().getDecorView());
        }
    }

    private static void release(View view) {
        if (view instanceof VideoView) {
            ((VideoView) view).release();
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                release(group.getChildAt(i));
            }
        }
    }
}
