// Stand-in for the NetEase video effect settings (com.netease.vcloud.video.effect), which no
// registry serves: the filter and watermark-corner names the app passes to lsMediaCapture.
package com.netease.vcloud.video.effect;

public class VideoEffect {
    public enum FilterType {
        none
    }

    public enum Rect {
        leftBottom
    }
}
