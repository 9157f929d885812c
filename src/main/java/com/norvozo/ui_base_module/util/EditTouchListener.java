package com.norvozo.ui_base_module.util;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Lets a multi-line text field inside a scrolling page scroll its own text: while the finger is
 * on a field that can scroll, the page does not take the touch.
 */
public class EditTouchListener implements View.OnTouchListener {

    private final EditText editText;

    public EditTouchListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean canScroll = editText.canScrollVertically(1) || editText.canScrollVertically(-1);
        if (canScroll && v.getParent() != null) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getActionMasked() == MotionEvent.ACTION_UP
                    || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return false;
    }
}
