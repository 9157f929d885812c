package com.tool.common.util;

/**
 * Coloured pieces of text joined into one (see {@link SpanTextBuilder}).
 */
public final class SpanUtil {

    private SpanUtil() {
    }

    public static SpanTextBuilder with(CharSequence text) {
        return SpanTextBuilder.create(text);
    }

    public static CharSequence concat(CharSequence... texts) {
        return SpanTextBuilder.concat(texts);
    }
}
