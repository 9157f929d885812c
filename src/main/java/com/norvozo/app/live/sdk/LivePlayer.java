/*
 * Abstract live player contract around an NELivePlayer instance, which subclasses keep in the
 * protected player field. Callers give it a data source, a display surface and a scale mode for a
 * ScalableVideoView, and control it with start and stop. STATE lists the lifecycle stages from
 * IDLE through PLAYING to ERROR or STOPPED.
 */
package com.norvozo.app.live.sdk;

import com.norvozo.app.live.core.view.ScalableVideoView;
import com.norvozo.app.live.sdk.model.VideoScaleMode;
import com.netease.neliveplayer.sdk.NELivePlayer;

abstract public class LivePlayer {
    protected NELivePlayer player;

    abstract public void setScaleMode(ScalableVideoView view, VideoScaleMode scaleMode);
    abstract public void setDataSource(String url);
    abstract public void setDisplay(VideoSurface video, boolean isTextureType);

    abstract public void start();
    abstract public void stop();

    abstract public boolean isPlaying();

    public enum STATE {
        IDLE,       // 初始状态
        PREPARING,  // 正在准备播放
        PREPARED,   // 准备好了播放
        PLAYING,    // 正在播放
        PAUSED,     // 暂停
        ERROR,      // 播放出错
        STOPPED     // 播放停止
    }

}
