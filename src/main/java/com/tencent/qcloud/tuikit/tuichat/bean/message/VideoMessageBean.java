/*
 * Video message whose list text is a fixed bracketed label, set when the message is processed,
 * rather than anything from the video.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * A message that carries a video.
 */
public class VideoMessageBean extends TUIMessageBean {

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // The same label goes on every video message; the IM message's content is not read.
        setExtra("[视频]");
    }

    @Override
    public String onGetDisplayString() {
        return getExtra();
    }
}
