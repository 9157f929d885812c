package com.tool.common.util;

import android.text.TextUtils;

import java.util.List;

/**
 * Joining texts.
 */
public final class JoinUtil {

    private JoinUtil() {
    }

    /** The texts joined with the separator; "" for no list. */
    public static String join(List<String> texts, String separator) {
        return texts == null ? "" : TextUtils.join(separator, texts);
    }
}
