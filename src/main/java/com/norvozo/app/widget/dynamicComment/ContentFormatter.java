package com.norvozo.app.widget.dynamicComment;

import com.norvozo.app.utils.ContentFormatUtils;

/**
 * A comment's text as shown under a post (type "2": an article's comments, the same text).
 */
public final class ContentFormatter {

    private ContentFormatter() {
    }

    public static CharSequence format(String content, String type) {
        return ContentFormatUtils.formatContent(content);
    }
}
