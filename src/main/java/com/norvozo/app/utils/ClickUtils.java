package com.norvozo.app.utils;

import android.text.InputFilter;
import android.widget.EditText;

/**
 * Guards against repeated taps, and against price fields taking more than two decimals.
 */
public final class ClickUtils {

    private static long last;

    private ClickUtils() {
    }

    /** True when this tap comes less than 800 ms after the last one that went through. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - last < 800) {
            return true;
        }
        last = now;
        return false;
    }

    public static boolean isFastDoubleClick() {
        return isFastClick();
    }

    /** Lets the price field take digits with at most two decimals. */
    public static void setup(EditText edit) {
        edit.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            String next = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length());
            return next.matches("\\d*(\\.\\d{0,2})?") ? null : "";
        }});
    }
}
