/*
 * While its text can scroll either way, the field asks its parent not to intercept touches for the
 * whole gesture, and lets it intercept again on up or cancel. A field whose text fits leaves the
 * parent's handling alone.
 */
package com.norvozo.ui_base_module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A multi-line text field inside a scrolling page that scrolls its own text while the finger is
 * on it.
 */
public class ScrollEditText extends AppCompatEditText {

    public ScrollEditText(Context context) {
        super(context);
    }

    public ScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if ((canScrollVertically(1) || canScrollVertically(-1)) && getParent() != null) {
            boolean release = event.getActionMasked() == MotionEvent.ACTION_UP
                    || event.getActionMasked() == MotionEvent.ACTION_CANCEL;
            // Passed on every event, so the release on up or cancel always follows the hold.
            getParent().requestDisallowInterceptTouchEvent(!release);
        }
        return super.onTouchEvent(event);
    }
}
