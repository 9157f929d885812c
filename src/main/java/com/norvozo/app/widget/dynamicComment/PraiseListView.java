package com.norvozo.app.widget.dynamicComment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.norvozo.app.R;

/**
 * The line of people who praised a dynamic, in the PraiseListView styleable's item colour (black
 * when unset), beside the comment lists that read the same styleable.
 */
public class PraiseListView extends AppCompatTextView {

    public PraiseListView(Context context) {
        this(context, null);
    }

    public PraiseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PraiseListView, 0, 0);
        try {
            setTextColor(a.getColor(R.styleable.PraiseListView_item_color, Color.BLACK));
        } finally {
            a.recycle();
        }
    }
}
