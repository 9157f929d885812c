/*
 * launchStreamer checks that there is an activity, a channel id and a viewer id, then starts this
 * screen with the session number, channel id, channel name and nick as extras. onCreate reads only
 * the channel name, as the window title, and shows a centred message.
 */
package com.easefun.polyv.streameralone.scenes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.module.config.PLVLaunchResult;
import com.easefun.polyv.livecommon.ui.window.PLVBaseActivity;

/**
 * The streamer's screen of a pure video channel. The live SDK under it is a stand-in with no
 * camera stream to push, so the screen says that streaming is not available.
 */
public class PLVSAStreamerAloneActivity extends PLVBaseActivity {
    private static final String EXTRA_LIVE_SESSION_NO = "liveSessionNo";
    private static final String EXTRA_CHANNEL_ID = "channelId";
    private static final String EXTRA_CHANNEL_NAME = "channelName";
    private static final String EXTRA_NICK = "nick";

    public static PLVLaunchResult launchStreamer(Activity activity, String liveSessionNo, String channelId,
                                                 String viewerId, String nick, String avatar, String actor,
                                                 String channelName, String role, String colinMicType) {
        // When the caller activity is missing, an error result is returned and nothing is started.
        if (activity == null) {
            return PLVLaunchResult.error("activity is null");
        }
        // Both ids must be non-empty; for example, channelId "123" with a null viewerId returns
        // this error.
        if (TextUtils.isEmpty(channelId) || TextUtils.isEmpty(viewerId)) {
            return PLVLaunchResult.error("channelId or viewerId is empty");
        }
        Intent intent = new Intent(activity, PLVSAStreamerAloneActivity.class);
        intent.putExtra(EXTRA_LIVE_SESSION_NO, liveSessionNo);
        intent.putExtra(EXTRA_CHANNEL_ID, channelId);
        intent.putExtra(EXTRA_CHANNEL_NAME, channelName);
        intent.putExtra(EXTRA_NICK, nick);
        activity.startActivity(intent);
        return PLVLaunchResult.success();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title comes from the extra that launchStreamer writes; if the screen is started some
        // other way, it may be null.
        setTitle(getIntent().getStringExtra(EXTRA_CHANNEL_NAME));
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setText(R.string.plv_streamer_unavailable);
        // The message view is the whole content, with its text centred by the gravity set above.
        setContentView(message);
    }
}
