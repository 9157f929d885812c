/*
 * A CardView that plays one animation resource when pressed and another when released or
 * cancelled, and tints a separately supplied RelativeLayout while the finger is down. On release
 * or cancel it puts back the background that layout had before the press.
 * setBackground(RelativeLayout) must run before the first touch, because onTouchEvent reads
 * touchLayout without a null check. The click fires through performClick once the release
 * animation ends, not through the base class.
 */
package com.norvozo.app.widget.cardview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.cardview.widget.CardView;
import com.norvozo.app.R;

public class CustomCardView extends CardView {

    // 按下和抬起时播放动画的自定义卡片控件

    private RelativeLayout touchLayout;
    private RelativeLayout pressedLayout;
    /**
     * A copy of the layout's background taken on ACTION_DOWN and restored on ACTION_UP or
     * ACTION_CANCEL.
     */
    private Drawable normalBackground;

    public CustomCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomCardView);
        typedArray.getInt(2, 1);
        typedArray.recycle();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both animations are loaded anew on every event, so each event works with its own
        // instances and its own listener.
        final Animation anim_down = AnimationUtils.loadAnimation(this.getContext().getApplicationContext(), R.anim.show_down);
        final Animation anim_up = AnimationUtils.loadAnimation(this.getContext().getApplicationContext(), R.anim.show_up);
        pressedLayout = touchLayout;
        final int clickState;
        switch (event.getAction()) {// clickState 为 1 时，抬起动画结束后触发点击
            case MotionEvent.ACTION_DOWN:
                startAnimation(anim_down);
                anim_down.setFillAfter(true);
                // When a constant state exists, the drawable is duplicated through it, so the
                // restored background is a separate instance from the one being replaced;
                // otherwise the original object is kept.
                normalBackground = pressedLayout.getBackground();
                if (normalBackground != null && normalBackground.getConstantState() != null) {
                    normalBackground = normalBackground.getConstantState().newDrawable();
                }
                pressedLayout.setBackgroundColor(Color.parseColor("#FBEDED"));
                clickState = -1;
                break;

            case MotionEvent.ACTION_MOVE:
                pressedLayout.setBackgroundColor(Color.parseColor("#FBEDED"));
                clickState = -1;
                break;

            case MotionEvent.ACTION_UP:
                startAnimation(anim_up);
                anim_up.setFillAfter(true);
                pressedLayout.setBackground(normalBackground);
                clickState = 1;
                break;

            case MotionEvent.ACTION_CANCEL:
                startAnimation(anim_up);
                anim_up.setFillAfter(true);
                pressedLayout.setBackground(normalBackground);
                clickState = 3;
                break;

            default:
                clickState = -1;
                break;
        }
        // The listener is still attached in time after startAnimation, because a started animation
        // only begins on the next frame; on down and move events anim_up is never started, so its
        // listener never runs.
        anim_up.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only ACTION_UP sets 1; a cancel (3) plays the same release animation without
                // clicking.
                if (clickState == 1) {
                    performClick();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Consuming every event, ACTION_DOWN included, keeps the rest of the gesture coming to
        // this view.
        return true;
    }

    /**
     * Overloads View.setBackground(Drawable): it leaves the card's own background alone and
     * records the layout that onTouchEvent tints and restores.
     */
    public void setBackground(RelativeLayout layout) {
        this.touchLayout = layout;
    }
}
