/*
 * Wraps a platform GestureDetector around one view and turns its raw touch stream into
 * GestureControlListener callbacks. The constructor installs a touch listener on that view that
 * forwards every event to the detector. The detector's tap, double-tap and scroll callbacks then
 * report single taps, double taps and horizontally dominant scrolls. ACTION_UP and ACTION_CANCEL
 * are caught in the touch listener itself, which reports the end of the gesture and clears the
 * horizontal flag before passing the event on. The listener and the enabled flag are set after
 * construction, and recognised gestures are dropped while no listener is set.
 */
package com.norvozo.ui_base_module.view.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 手势识别类
 */
public class GestureControl {


    public Context mContext;
    private GestureDetector detector;
    private GestureControlListener listener;
    private View view;
    /**
     * Only onScroll reads this flag, so turning it off still lets taps, double taps and gesture
     * end through.
     */
    private boolean gestureEnabled = true;   //默认手势控制打开
    /**
     * Set by the first scroll step whose x movement outweighs its y movement, and cleared only
     * when the finger lifts or the gesture is cancelled.
     */
    private boolean horizontalScrolling = false; //当前是否正位于水平手势
    /**
     * 接收手势的view
     */
    protected View mGesturebleView;

    /**
     * A View holds one OnTouchListener, so any touch listener already on the gesture view is
     * replaced here, and one set on it later replaces this one.
     */
    public GestureControl(Context context, View gesturebleView) {
        this.mContext = context;
        this.mGesturebleView = gesturebleView;
        initGestureDetector();
    }

    private void initGestureDetector() {
        /*创建一个手势检测类*/
        detector = new GestureDetector(mContext, gestureListener);
        mGesturebleView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    //如果是单指或最后一个手指抬起,通知手势结束
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (listener != null) {
                            listener.onGestureEnd();   //手势结束
                        }
                        // Cleared after the end callback, so the next gesture starts as
                        // non-horizontal.
                        horizontalScrolling = false;
                        break;
                }
                // Because onDown returns true, the detector reports ACTION_DOWN as consumed and
                // the view keeps receiving the moves and the lift of the same gesture.
                return detector.onTouchEvent(event);
            }
        });
        //这里设置了双击事件
        detector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                //通知单击事件
                if (listener != null) {
                    listener.onSingleTap();
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                //通知双击事件
                if (listener != null) {
                    listener.onDoubleTap();
                }
                return false;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        });
    }

    private final GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
        //用来保存用户点击屏幕时候的x坐标
        private float lastDownX;
        //在手势事件中，第一个触发的事件，只要是down事件都会触发，所以能最先收到。这里直接返回true;
        @Override
        public boolean onDown(MotionEvent e) {
            lastDownX = e.getX();
            // Returning false here would let the view ignore the rest of the gesture, so no scroll
            // or tap would ever be detected.
            return true;
        }

        //按下后还没滑动,屏幕也没弹起时调用
        @Override
        public void onShowPress(MotionEvent e) {
        }

        //onSingleTapUp是通过MotionEvent转化为具体的动作后才被调用的
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        /**
         *   移动滑动时调用
         *   @param  e1  第一次按下的事件
         *   @param  e2  当前事件
         *   @param distanceX X轴的滑动距离
         *   @param distanceY Y轴的滑动距离
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // The first event is checked for null as well as the current one, since the detector
            // can pass no down event. Example: distanceX -12, distanceY 5 gives 12 > 5, a
            // horizontal step. A step with distanceX 3 and distanceY 9 returns false without a
            // callback, even in the middle of a horizontal gesture.
            boolean canBeHandle = gestureEnabled && e1 != null && e2 != null;
            if (canBeHandle && Math.abs(distanceX) > Math.abs(distanceY)) {   //如果 x轴的距离大于y轴,那么就是水平滑动
                horizontalScrolling = true;
            } else {
                return false;
            }
            if (horizontalScrolling) {
                //通知水平滑动事件
                if (listener != null) {
                    // Passes the absolute x of the first down and of the current event, not the
                    // per-step distance, so the receiver sees the total travel since the finger
                    // went down.
                    listener.onHorizontalDistance(e1.getX(), e2.getX());
                }
                return true;
            } else {
                return false;
            }
        }

        //长按
        @Override
        public void onLongPress(MotionEvent e) {
        }

        /**
         * 滑动过程中发生的一种加速度切换,参数一:第一次ACTION_DOWN的位置参数二:当前的位置参数三:X方向的速度,右滑为正数,反方向为负数
         * 四:Y方向的速度,下滑为正参数,反方向为负数
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    };

    /**
     * 设置手势状态
     */
    void setGestureEnabled(boolean gestureEnabled) {
        // Package-private, like the listener setter, so only classes in this package can change
        // it.
        this.gestureEnabled = gestureEnabled;
    }

    /**
     * 设置手势监听响应
     */
    void setGestureControlListener(GestureControlListener listener) {
        // Holds one listener; a new call replaces the previous one, and null silences every
        // callback.
        this.listener = listener;
    }

    public void setView(View view) {
        this.view = view;
    }
}
