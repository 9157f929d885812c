package com.norvozo.app.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvozo.app.widget.MutipleLabelLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;

/**
 * The text of posts: web addresses made tappable, labels and tags laid out, scores as stars.
 */
public final class ContentFormatUtils {

    /** A tapped web address in a text. */
    public interface OnLinkClickListener {
        void onClick(String url);
    }

    private ContentFormatUtils() {
    }

    /** The post's text without the blank lines and spaces it starts or ends with. */
    public static String formatContent(String content) {
        return content == null ? "" : content.trim();
    }

    /** Shows the text with its web addresses tappable; a tap goes to the listener. */
    public static void formatContent(Context context, String content, TextView view, OnLinkClickListener listener) {
        String text = formatContent(content);
        SpannableString s = new SpannableString(text);
        Matcher m = Patterns.WEB_URL.matcher(text);
        while (m.find()) {
            final String url = m.group();
            s.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.onClick(url);
                    }
                }
            }, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(s);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void setEmojiText(Context context, String content, TextView view, OnLinkClickListener listener) {
        formatContent(context, content, view, listener);
    }

    private static List<String> split(String text) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(text)) {
            for (String s : Arrays.asList(text.split("[,，]"))) {
                if (!s.trim().isEmpty()) {
                    list.add(s.trim());
                }
            }
        }
        return list;
    }

    /** Comma-separated labels as one row of label chips. */
    public static void showLabels(Context context, String labels, MutipleLabelLayout layout) {
        layout.setLabels(split(labels), 0, 0, AppUtils.getScreenWidth(context) - AppUtils.dp2px(context, 30));
    }

    public static void showTags(Context context, String tags, MutipleLabelLayout layout) {
        showLabels(context, tags, layout);
    }

    /** A score out of five as five stars, the score's number of them lit. */
    public static void showStars(Context context, String score, LinearLayout layout) {
        int n;
        try {
            n = (int) Math.round(Double.parseDouble(score));
        } catch (NumberFormatException | NullPointerException e) {
            n = 0;
        }
        layout.removeAllViews();
        int size = AppUtils.dp2px(context, 14);
        for (int i = 0; i < 5; i++) {
            ImageView star = new ImageView(context);
            star.setImageResource(i < n ? android.R.drawable.star_on : android.R.drawable.star_off);
            layout.addView(star, new LinearLayout.LayoutParams(size, size));
        }
    }
}
