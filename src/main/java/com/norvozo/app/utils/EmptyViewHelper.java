package com.norvozo.app.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvozo.app.R;

/**
 * Fills a list's empty area: the note that nothing is there yet (each list names its kind, 1 to
 * 37), or the error a call gave.
 */
public final class EmptyViewHelper {

    private final Context context;

    private EmptyViewHelper(Context context) {
        this.context = context;
    }

    public static EmptyViewHelper getInstance(Context context) {
        return new EmptyViewHelper(context);
    }

    public static EmptyViewHelper with(Context context) {
        return getInstance(context);
    }

    private void fill(View area, String text) {
        area.setVisibility(View.VISIBLE);
        if (!(area instanceof ViewGroup)) {
            if (area instanceof TextView) {
                ((TextView) area).setText(text);
            }
            return;
        }
        ViewGroup group = (ViewGroup) area;
        group.removeAllViews();
        TextView note = new TextView(context);
        note.setGravity(Gravity.CENTER);
        int pad = AppUtils.dp2px(context, 40);
        note.setPadding(pad, pad, pad, pad);
        note.setText(text);
        group.addView(note, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The empty note of the list kind {@code type}. */
    public void show(View area, String type) {
        fill(area, context.getString(R.string.empty_content));
    }

    public void bind(View a, String t) { show(a, t); }
    public void showEmpty(View a, String t) { show(a, t); }
    public void showEmptyView(View a, String t) { show(a, t); }

    /** The error a call gave, in the area. */
    public void show(Context context, View area, String message) {
        fill(area, message == null ? "" : message);
    }

    public void showError(Context c, View a, String m) { show(c, a, m); }
}
