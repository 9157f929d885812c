package com.norvozo.util_base_module.utils;

public interface ActivityAnimType {
    int NONE = 0;//无动效
    int DEFAULT = 1;//默认动画
    int ALPHA = 2;//常规透明度
    int UP_GLIDE = 3;//上滑
    int SCALE = 4;//缩放动画
    int ALPHA_SLOW = 5;//缓慢透明度
    /**
     * Only getActivityAnim handles this value. On finish, applyAnimType sends it to the default
     * animation.
     */
    int SLIDE_FROM_LEFT_TO_RIGHT = 6;//从左到右滑动
    int ALPHA_FAST = 7;//快速透明度

}
