package com.norvozo.app.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The hot-city grid of ChoiseCityListActivity: a grid that shows all its rows (MyGridView).
 */
public class QGridView extends MyGridView {
    public QGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
