/*
 * Turns a post's plain text into a spannable in which every occurrence of a mentioned member's
 * "@name" and of a topic's "#name#" is a coloured, underline-free clickable span. setContent
 * parses the two JSON lists and hands each entry to mark, which scans the text for every
 * occurrence of it. It then installs a link movement method so taps reach the spans. Each span
 * keeps its own bean and passes a tap to whatever listener is set at tap time.
 */
package com.norvozo.app.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.beans.NoticeBean;
import com.norvozo.app.beans.TopicBean;

import java.util.List;

/**
 * A post's text with its "@name" mentions and "#topic#" tags coloured and tappable; a tap goes to
 * the link listener. The mentions and topics come as the JSON lists the server sends with a post.
 */
public class WeiboTextView extends AppCompatTextView {

    public interface OnLinkClickListener {
        void onTopicClick(TopicBean bean);

        void onNoticeClick(NoticeBean bean);
    }

    private static final int LINK_COLOR = 0xFF4A90E2;

    private OnLinkClickListener listener;

    public WeiboTextView(Context context) {
        super(context);
    }

    public WeiboTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLinkClickListener(OnLinkClickListener listener) {
        this.listener = listener;
    }

    /**
     * Gives null for an empty string or for JSON that Gson rejects, so callers treat a bad list
     * the same as a missing one instead of crashing.
     */
    private static <T> List<T> parse(String json, TypeToken<List<T>> type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, type.getType());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Shows the text, marking the mentions of noticeData and the topics of topicData. */
    public void setContent(CharSequence text, String noticeData, String topicData) {
        // A null text becomes empty. The search and the spans both work on this same string, so
        // the offsets line up.
        String s = text == null ? "" : text.toString();
        SpannableString spans = new SpannableString(s);
        List<NoticeBean> notices = parse(noticeData, new TypeToken<List<NoticeBean>>() {
        });
        List<TopicBean> topics = parse(topicData, new TypeToken<List<TopicBean>>() {
        });
        if (notices != null) {
            for (NoticeBean notice : notices) {
                mark(spans, s, "@" + notice.getMemberName(), notice);
            }
        }
        if (topics != null) {
            for (TopicBean topic : topics) {
                mark(spans, s, "#" + topic.getTopicName() + "#", topic);
            }
        }
        setText(spans);
        // Without a link movement method the clickable spans are drawn, but taps never reach their
        // onClick.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void mark(SpannableString spans, String text, String word, Object bean) {
        // Each search resumes after the end of the last match, so matches never overlap. For "@ann
        // hi @ann", the word "@ann" is marked at 0–4 and at 8–12.
        for (int i = text.indexOf(word); i >= 0; i = text.indexOf(word, i + word.length())) {
            spans.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The listener is read at tap time, so a listener set after setContent still
                    // receives taps.
                    if (listener == null) {
                        return;
                    }
                    if (bean instanceof TopicBean) {
                        listener.onTopicClick((TopicBean) bean);
                    } else {
                        listener.onNoticeClick((NoticeBean) bean);
                    }
                }

                @Override
                public void updateDrawState(TextPaint paint) {
                    paint.setColor(LINK_COLOR);
                    paint.setUnderlineText(false);
                }
            }, i, i + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
