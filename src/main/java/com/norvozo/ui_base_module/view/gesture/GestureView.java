/*
 * A plain View that serves as its own gesture surface. It builds a GestureControl bound to itself
 * and adapts that control's callbacks to the nested GestureListener. While the screen is locked,
 * double taps, vertical and horizontal distances and gesture ends are held back, but single taps
 * still pass. horizontalGestureActive records whether the current gesture contained a horizontal
 * scroll, so the end callback can report it. It is reset at every gesture end, locked or not.
 */
package com.norvozo.ui_base_module.view.gesture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 在当前View中进行手势识别,并且将识别信息写在当前View中
 */

public class GestureView extends View {
    protected GestureControl mGestureControl;    //手势控制类
    private GestureListener gestureListener = null; //手势监听
    private Context context;    //上下文
    private boolean screenLocked = false;
    private boolean horizontalGestureActive = false;

    public GestureView(Context context) {
        // Every constructor chains to the three-argument one, so the gesture control is created
        // exactly once for each path.
        this(context, null);
    }

    /**
     * 初始化手势控制
     */
    private void initGestureControl() {
        // The control attaches its own touch listener to this view. Setting another
        // OnTouchListener on this view afterwards would cut the detector off.
        mGestureControl = new GestureControl(getContext(), this); //调用到gestureControl中的初始化方法,参数两个,第一个是上下文,第二个是相对于这个View,创建手势控制类
        mGestureControl.setView(this); //设置view
        //设置手势识别回调
        mGestureControl.setGestureControlListener(new GestureControlListener() {

            @Override
            public void onDoubleTap() {
                if (screenLocked) return;
                if (gestureListener != null) {
                    gestureListener.onDoubleTap();
                }
            }

            @Override
            public void onGestureEnd() {
                if (screenLocked) {
                    // Cleared even while locked, so a horizontal gesture made during the lock is
                    // not reported as horizontal at a later unlocked gesture end.
                    horizontalGestureActive = false;
                    return;
                }
                if (gestureListener != null) {
                    gestureListener.onGestureEnd(horizontalGestureActive);
                }
                horizontalGestureActive = false;
            }

            @Override
            public void onLeftVerticalDistance(float startX, float endX) {
                if (screenLocked) return;
                if (gestureListener != null) {
                    gestureListener.onLeftVerticalDistance(startX,endX);
                }
            }

            @Override
            public void onRightVerticalDistance(float startX, float endX) {
                if (screenLocked) return;
                if (gestureListener != null) {
                    gestureListener.onRightVerticalDistance(startX,endX);
                }
            }

            @Override
            public void onHorizontalDistance(float startX, float endX) {
                // Set before the lock check, so the flag follows the real gesture while locked.
                // Only the forwarding is suppressed.
                horizontalGestureActive = true;
                if (screenLocked) return;
                if (gestureListener != null) {
                    gestureListener.onHorizontalDistance(startX,endX);
                }
            }

            @Override
            public void onSingleTap() {
                // No lock check, as the lock setter documents, so single taps reach the listener
                // even while the screen is locked.
                if (gestureListener != null) {
                    gestureListener.onSingleTap();
                }
            }
        });

    }



    /*********************************手势监听回调部分****************************/

    /**
     * 设置手势监听
     */
    public void setOnGestureListener(GestureListener gestureListener) {
        this.gestureListener = gestureListener;
    }

    /**
     * 设置锁屏状态,锁屏时不响应手势(单击除外)
     */
    public void setScreenLockStatus(boolean locked) {
        this.screenLocked = locked;
    }


    /**
     * 手势监听接口
     */
    public interface GestureListener {
        /** 双击 */
        void onDoubleTap();
        /** 手势结束 End */
        void onGestureEnd(boolean horizontalGesture);
        /** 垂直滑动,左侧地方的Ctrol */
        void onLeftVerticalDistance(float startX,float endX);
        /** 垂直滑动,右侧地方的Ctrol */
        void onRightVerticalDistance(float startX,float endX);
        /** 水平滑动 */
        void onHorizontalDistance(float startX,float endX);
        /** 单击事件 */
        void onSingleTap();

    }

    public GestureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initGestureControl uses getContext() rather than this field, so assigning the field
        // afterwards does not affect it.
        initGestureControl();
        this.context = context;
    }



}
