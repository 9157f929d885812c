package com.norvozo.app.utils;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.norvozo.app.personalcenter.WaterMarkSettingActivity;

/**
 * A tip whose link part opens the watermark settings.
 */
public final class HtmlTextUtils {

    private HtmlTextUtils() {
    }

    /**
     * Shows "text link" in the view, the link part opening the watermark settings; returns the
     * text shown.
     */
    public static CharSequence buildClickableText(Context context, String text, String link, TextView view) {
        SpannableString s = new SpannableString(text + link);
        s.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                context.startActivity(new Intent(context, WaterMarkSettingActivity.class));
            }
        }, text.length(), s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(s);
        view.setMovementMethod(LinkMovementMethod.getInstance());
        return s;
    }

    public static CharSequence buildSpanText(Context c, String text, String link, TextView v) {
        return buildClickableText(c, text, link, v);
    }
}
