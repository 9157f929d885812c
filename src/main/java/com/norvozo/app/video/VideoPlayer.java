package com.norvozo.app.video;

import android.content.Context;
import android.text.TextUtils;

import com.tool.common.manager.PageJumpManager;
import com.tool.common.ui.videopreview.entity.VideoPlayBean;

/**
 * Plays a video full screen in the app's video page (a file on the phone or an address on the
 * net). The cover and the title are not shown there.
 */
public final class VideoPlayer {

    private VideoPlayer() {
    }

    public static void play(Context context, String url, String cover, String title) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        boolean local = !url.startsWith("http://") && !url.startsWith("https://");
        PageJumpManager.Common.openGpVideoPlayPage(new VideoPlayBean(url, local));
    }
}
