package com.norvozo.app.utils;

import android.content.Context;
import android.widget.TextView;

/**
 * The watermark tip with its link to the settings.
 */
public final class SpannableTextUtils {

    private SpannableTextUtils() {
    }

    public static CharSequence buildWaterMarkText(Context c, String text, String link, TextView v) {
        return HtmlTextUtils.buildClickableText(c, text, link, v);
    }
}
