/*
 * A ViewPager whose swipe paging can be switched off. While slipping is false, both touch hooks
 * return false, so the pager neither intercepts nor consumes gestures and child views receive
 * them.
 */
package com.norvozo.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class MainViewPager extends ViewPager {

    /**
     * True by default, so paging works until setSlipping(false) is called.
     */
    private boolean slipping = true;



    public MainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!slipping) {
            //不拦截，交由子view处理
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!slipping) {
            //不拦截，交由子view处理
            return false;
        }
        return super.onTouchEvent(event);
    }
    public void setSlipping(boolean slipping) {
        this.slipping = slipping;
    }
}
