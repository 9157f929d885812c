/*
 * Maps the base group's check, uncheck and over-limit events onto its own two listeners. The limit
 * is the base check limit from setmCheckSize, and the "+" tag goes through the base add listener,
 * as addClicked is not overridden here.
 */
package com.norvozo.app.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tags to rate with: checked up to a limit (a tap past it tells the toast listener), and a "+"
 * tag that adds one.
 */
public class TagGroup3 extends TagNewGroup {

    public interface TagSelectListener {
        void onTagSelected(String tag);

        void onTagDeselected(String tag);
    }

    public interface TagToastListener {
        void onToastClick();
    }

    private TagSelectListener selectListener;
    private TagToastListener toastListener;

    public TagGroup3(Context context) {
        super(context);
    }

    public TagGroup3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(TagSelectListener listener) {
        selectListener = listener;
    }

    public void setOnTagToastClickListener(TagToastListener listener) {
        toastListener = listener;
    }

    @Override
    protected void tagChecked(String tag, boolean on) {
        // With no select listener, checks and unchecks still happen in the base group, just
        // unreported.
        if (selectListener == null) {
            return;
        }
        if (on) {
            selectListener.onTagSelected(tag);
        } else {
            selectListener.onTagDeselected(tag);
        }
    }

    @Override
    protected void limitReached() {
        if (toastListener != null) {
            toastListener.onToastClick();
        }
    }
}
