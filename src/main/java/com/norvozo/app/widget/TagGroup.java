package com.norvozo.app.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tags to pick from (PersonalizedSignatureActivity): a tap on a tag tells the click listener.
 */
public class TagGroup extends TagNewGroup {

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }

    private OnTagClickListener clickListener;

    public TagGroup(Context context) {
        super(context);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        clickListener = listener;
    }

    /** Lays the tags out again after they changed. */
    public void refreshTags() {
        requestLayout();
        invalidate();
    }

    @Override
    protected void tagClicked(String tag) {
        if (clickListener != null) {
            clickListener.onTagClick(tag);
        }
    }
}
