/*
 * Buffer strategies for the live player, each bound to a fixed integer code that typeOfValue turns
 * back into a constant.
 */
package com.norvozo.app.live.sdk.model;

/**
 * <p>
 * 视频缓冲策略
 */
public enum VideoBufferStrategy {

    /**
     * 抢播优先，主播放缓冲区设置较小，追求极速起播，播放过程中卡顿追赶，弱网情况下响应时间短(可以在prepareAsync前设置)
     *
     * 注意一点：这个策略如果用的是AutoFirstPlay构造方式，它这个默认必将进入抢播模式
     */
    FAST(0),

    /**
     * 低延时，主播放缓冲区设置比较小，追求起播时间短，保持实时性，播放过程中卡顿追赶，弱网情况下也可以极速响应控制
     */
    LOW_LATENCY(1),

    /**
     * 流畅优先，主播放缓冲区设置最大，流畅性优先，播放过程中不追赶，弱网下明显没有其他策略快
     */
    FLUENCY(2),

    /**
     * 抗抖动，主播放缓冲区设置中等（默认值），尽量保证流畅性，播放过程中卡顿追赶，正常、弱网情况下快速响应时间
     */
    ANTI_JITTER(3),

    /**
     * 延迟拉起
     */
    DELAY_PULL_UP(4);

    private final int value;

    VideoBufferStrategy(int value) {
        this.value = value;
    }

    /**
     * Linear search over all constants by code. Any code with no match, such as 7 or -1, falls
     * back to LOW_LATENCY instead of null, so callers always get a usable strategy.
     */
    public static VideoBufferStrategy typeOfValue(int value) {
        for (VideoBufferStrategy c : VideoBufferStrategy.values()) {
            if (c.getValue() == value) {
                return c;
            }
        }
        return LOW_LATENCY;//默认使用低延时策略
    }

    public final int getValue() {
        return value;
    }
}
