package com.norvozo.app.utils;

import android.content.Context;
import android.widget.TextView;

/**
 * The watermark tip with its link to the settings.
 */
public final class SpannableTextUtils {

    private SpannableTextUtils() {
    }

    public static void buildWaterMarkText(Context c, String text, String link, TextView v) {
        HtmlTextUtils.buildClickableText(c, text, link, v);
    }
}
