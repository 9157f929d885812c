package com.norvozo.app.live.sdk.model;

/**
 * Passed to LivePlayer.setScaleMode together with the target ScalableVideoView.
 */
public enum  VideoScaleMode {
    NONE,   // 无要求，保持原样
    FIT,    // 适应屏幕的宽高
    FILL,   // 填充父容器
    FULL    // 以全屏的方式展示
}
