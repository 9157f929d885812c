package com.norvozo.app.widget;

import android.content.Context;

/**
 * The skill form's name for {@link MaxLengthInputFilter}: at most max characters, with a toast
 * saying so.
 */
public class MaxLengthFilter extends MaxLengthInputFilter {

    public MaxLengthFilter(int max, Context context, String message) {
        super(max, context, message);
    }
}
