/*
 * Wraps the platform length filter and shows a toast each time it trims input.
 */
package com.norvozo.app.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

/**
 * Keeps a field to a number of characters; typing past it shows the given note.
 */
public class MaxLengthInputFilter extends InputFilter.LengthFilter {

    private final Context context;
    private final String message;

    public MaxLengthInputFilter(int max, Context context, String message) {
        super(max);
        this.context = context;
        this.message = message;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // LengthFilter returns null when the edit fits unchanged, and shortened or empty text when
        // it cuts, so a non-null result means the limit was hit. A null message turns the toast
        // off.
        CharSequence kept = super.filter(source, start, end, dest, dstart, dend);
        if (kept != null && message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
        return kept;
    }
}
