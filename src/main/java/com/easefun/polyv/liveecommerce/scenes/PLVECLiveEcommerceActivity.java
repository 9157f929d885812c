/*
 * Two public entry points, one for live and one for playback, check their arguments and then share
 * launch. launch builds an Intent carrying the session, channel, video and viewer extras and
 * starts this activity. Each entry point returns a PLVLaunchResult: an error with a message when a
 * check fails, or success once startActivity has been called. The screen itself is a single
 * no-stream view.
 */
package com.easefun.polyv.liveecommerce.scenes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.easefun.polyv.livecommon.module.config.PLVLaunchResult;
import com.easefun.polyv.livecommon.ui.window.PLVBaseActivity;
import com.easefun.polyv.liveecommerce.modules.player.widget.PLVECLiveNoStreamView;
import com.plv.livescenes.config.PLVLiveChannelType;
import com.plv.livescenes.playback.video.PLVPlaybackListType;

/**
 * The e-commerce watch scene, for a live channel or one of its recordings. The live SDK under it
 * is a stand-in that plays nothing, so the screen shows that the channel has no stream.
 */
public class PLVECLiveEcommerceActivity extends PLVBaseActivity {
    private static final String EXTRA_SESSION_ID = "sessionId";
    private static final String EXTRA_CHANNEL_ID = "channelId";
    private static final String EXTRA_VID = "vid";
    private static final String EXTRA_VIEWER_ID = "viewerId";
    private static final String EXTRA_VIEWER_NAME = "viewerName";
    private static final String EXTRA_VIEWER_AVATAR = "viewerAvatar";

    public static PLVLaunchResult launchLive(Activity activity, String sessionId, String channelId,
                                             PLVLiveChannelType channelType, String viewerId, String viewerName,
                                             String viewerAvatar, String langType) {
        // A live launch passes a null vid, so the vid extra is stored as null.
        return launch(activity, sessionId, channelId, null, viewerId, viewerName, viewerAvatar);
    }

    public static PLVLaunchResult launchPlayback(Activity activity, String sessionId, String channelId, String vid,
                                                 String viewerId, String viewerName, String viewerAvatar,
                                                 PLVPlaybackListType playbackListType, String langType) {
        // Playback needs a video id. A null or empty vid returns an error before the shared
        // checks, so no activity starts.
        if (TextUtils.isEmpty(vid)) {
            return PLVLaunchResult.error("vid is empty");
        }
        return launch(activity, sessionId, channelId, vid, viewerId, viewerName, viewerAvatar);
    }

    private static PLVLaunchResult launch(Activity activity, String sessionId, String channelId, String vid,
                                          String viewerId, String viewerName, String viewerAvatar) {
        // This check runs first, so a null activity is reported as such even when the ids are
        // empty too.
        if (activity == null) {
            return PLVLaunchResult.error("activity is null");
        }
        // Only the channel id and the viewer id are required; the session id, viewer name and
        // avatar may be null or empty.
        if (TextUtils.isEmpty(channelId) || TextUtils.isEmpty(viewerId)) {
            return PLVLaunchResult.error("channelId or viewerId is empty");
        }
        Intent intent = new Intent(activity, PLVECLiveEcommerceActivity.class);
        intent.putExtra(EXTRA_SESSION_ID, sessionId);
        intent.putExtra(EXTRA_CHANNEL_ID, channelId);
        intent.putExtra(EXTRA_VID, vid);
        intent.putExtra(EXTRA_VIEWER_ID, viewerId);
        intent.putExtra(EXTRA_VIEWER_NAME, viewerName);
        intent.putExtra(EXTRA_VIEWER_AVATAR, viewerAvatar);
        activity.startActivity(intent);
        return PLVLaunchResult.success();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is the no-stream view in every case, live or playback.
        setContentView(new PLVECLiveNoStreamView(this));
    }
}
