package com.norvozo.ui_base_module.view.gesture;

/**
 * 手势监听
 */
public interface GestureControlListener {
    /**
     * 双击手势
     */
    void onDoubleTap();

    /**
     * 手势结束
     */
    void onGestureEnd();

    /**
     * 左侧上下滑动
     */
    void onLeftVerticalDistance(float startX, float endX);

    /**
     * 右侧上下滑动
     */
    void onRightVerticalDistance(float startX, float endX);

    /**
     * 水平滑动
     */
    void onHorizontalDistance(float startX, float endX);

    /**
     * 单击手势
     */
    void onSingleTap();
}
