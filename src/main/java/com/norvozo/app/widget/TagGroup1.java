package com.norvozo.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.norvozo.app.beans.UserLablesSetDataResultDtos;

import java.util.ArrayList;
import java.util.List;

/**
 * Labels to pick from, many at once; the labels given by setDataResultDtos start checked.
 */
public class TagGroup1 extends TagNewGroup {

    /** Told of each check and uncheck. The older callers name the uncheck either way. */
    public interface TagClickListener {
        void onTagSelected(String tag);

        default void onTagUnselected(String tag) {
            onTagDeselected(tag);
        }

        default void onTagDeselected(String tag) {
        }
    }

    private TagClickListener listener;

    public TagGroup1(Context context) {
        super(context);
    }

    public TagGroup1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(TagClickListener listener) {
        this.listener = listener;
    }

    /** Checks the labels the group already has. */
    public void setDataResultDtos(List<UserLablesSetDataResultDtos> labels) {
        List<String> names = new ArrayList<>();
        if (labels != null) {
            for (UserLablesSetDataResultDtos label : labels) {
                names.add(label.getLabelName());
            }
        }
        setmLablesTrue(names);
    }

    @Override
    protected void tagChecked(String tag, boolean on) {
        if (listener == null) {
            return;
        }
        if (on) {
            listener.onTagSelected(tag);
        } else {
            listener.onTagUnselected(tag);
        }
    }
}
