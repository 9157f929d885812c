package com.norvozo.app.resource.util;

import android.content.res.Resources;

import com.norvozo.util_base_module.utils.GlobalContext;

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.PlayerFactory;

/**
 * The app's resources, and the player that video views are configured with.
 */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static Resources getResources() {
        return GlobalContext.getResources();
    }

    /**
     * Video views play through the system MediaPlayer.
     */
    public static PlayerFactory<?> getPlayerFactory() {
        return AndroidMediaPlayerFactory.create();
    }
}
