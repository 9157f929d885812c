/*
 * Wraps the post text in a SpannableString and colours every occurrence of each member mention
 * "@name" and each topic "#name#" taken from the two lists. Spans never change the characters, so
 * each search runs on the plain text and its positions match the spannable. A null list is
 * skipped.
 */
package com.norvozo.app.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.norvozo.app.beans.NoticeBean;
import com.norvozo.app.beans.TopicBean;

import java.util.List;

/**
 * Colours the "@name" mentions and "#topic#" tags of a post's text.
 */
public final class MentionSpanHelper {

    private static final MentionSpanHelper INSTANCE = new MentionSpanHelper();

    public static MentionSpanHelper getInstance() {
        return INSTANCE;
    }

    public SpannableString highlight(String text, int color, List<NoticeBean> notices, List<TopicBean> topics) {
        SpannableString s = new SpannableString(text);
        if (notices != null) {
            for (NoticeBean n : notices) {
                mark(s, text, "@" + n.getMemberName(), color);
            }
        }
        if (topics != null) {
            for (TopicBean t : topics) {
                mark(s, text, "#" + t.getTopicName() + "#", color);
            }
        }
        return s;
    }

    private static void mark(SpannableString s, String text, String word, int color) {
        // Each search resumes after the end of the last match, so overlapping hits are not marked:
        // "@ab" in "@ab@ab" is coloured at 0–3 and 3–6.
        for (int i = text.indexOf(word); i >= 0; i = text.indexOf(word, i + word.length())) {
            s.setSpan(new ForegroundColorSpan(color), i, i + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
