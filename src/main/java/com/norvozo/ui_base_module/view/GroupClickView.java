package com.norvozo.ui_base_module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/**
 * A ConstraintLayout group whose click listener goes to every view it refers to, so a tap on any
 * of them counts as a tap on the group.
 */
public class GroupClickView extends Group {

    private View.OnClickListener listener;

    public GroupClickView(Context context) {
        super(context);
    }

    public GroupClickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        listener = l;
        if (getParent() instanceof ConstraintLayout) {
            applyListener((ConstraintLayout) getParent());
        }
    }

    @Override
    public void updatePostLayout(ConstraintLayout container) {
        super.updatePostLayout(container);
        applyListener(container);
    }

    private void applyListener(ConstraintLayout container) {
        for (int id : getReferencedIds()) {
            View view = container.getViewById(id);
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }
}
