// Stand-in for GSYVideoPlayer's picture scaling setting (com.shuyu.gsyvideoplayer.utils), which no
// registry serves. The type is shared by all players; each player's picture is measured by it
// (see GSYBaseVideoPlayer): the video's own shape, 16:9, 4:3, filling the view while keeping the
// shape (4), or stretched to the view (-4).
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    public static final int SCREEN_TYPE_DEFAULT = 0;
    public static final int SCREEN_TYPE_16_9 = 1;
    public static final int SCREEN_TYPE_4_3 = 2;
    public static final int SCREEN_TYPE_FULL = 4;
    public static final int SCREEN_MATCH_FULL = -4;

    private static int showType = SCREEN_TYPE_DEFAULT;

    public static int getShowType() {
        return showType;
    }

    public static void setShowType(int type) {
        showType = type;
    }
}
