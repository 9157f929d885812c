// Stand-in for the Polyv live SDK (com.easefun.polyv.businesssdk, .livescenes), which no registry
// serves. No stream reaches the app, so its video views stay empty.
package com.easefun.polyv.livescenes.playback.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The view that plays a channel's recording. */
public class PolyvPlaybackVideoView extends FrameLayout {
    public PolyvPlaybackVideoView(Context context) {
        super(context);
    }

    public PolyvPlaybackVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
