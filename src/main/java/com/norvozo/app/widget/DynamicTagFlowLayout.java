package com.norvozo.app.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tags a member gives a review, in wrapping lines (a long press removes one).
 */
public class DynamicTagFlowLayout extends TagNewGroup {

    public DynamicTagFlowLayout(Context context) {
        super(context);
    }

    public DynamicTagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTagChangeListener(new TagChangeListener() {
            @Override
            public void onTagAdded(TagNewGroup tagGroup, String tag) {
            }

            @Override
            public void onTagRemoved(TagNewGroup tagGroup, String tag) {
            }
        });
    }
}
