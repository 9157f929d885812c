package com.norvozo.app.utils;

import android.view.View;
import android.widget.TextView;

/**
 * Widths of views, for indicators sized to a tab's text.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static int getTextWidth(TextView view) {
        return (int) view.getPaint().measureText(view.getText().toString());
    }

    public static int measureWidth(View view) {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return view.getMeasuredWidth();
    }
}
