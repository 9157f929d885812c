package com.tool.common.util;

/**
 * Coloured pieces of text joined into one (see {@link SpanTextBuilder}).
 */
public final class SpanTextUtil {

    private SpanTextUtil() {
    }

    public static SpanTextBuilder builder(CharSequence text) {
        return SpanTextBuilder.create(text);
    }

    public static CharSequence concat(CharSequence... texts) {
        return SpanTextBuilder.concat(texts);
    }
}
