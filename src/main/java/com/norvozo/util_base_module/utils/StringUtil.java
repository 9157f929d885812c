package com.norvozo.util_base_module.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.norvozo.util_base_module.R;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Small text helpers.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * The texts that are not empty, joined with the separator: ("|", "a", null, "b") gives
     * "a|b".
     */
    public static String connectTextWithChar(String separator, String... texts) {
        return connectTextWithChar(separator, texts == null ? null : Arrays.asList(texts));
    }

    public static String connectTextWithChar(String separator, List<String> texts) {
        StringBuilder result = new StringBuilder();
        if (texts != null) {
            for (String text : texts) {
                if (TextUtils.isEmpty(text)) {
                    continue;
                }
                if (result.length() > 0 && separator != null) {
                    result.append(separator);
                }
                result.append(text);
            }
        }
        return result.toString();
    }

    /**
     * The text cut to maxChar characters with "..." when it is longer.
     */
    public static String getMaxCharText(String text, int maxChar) {
        if (text == null || maxChar < 0 || text.length() <= maxChar) {
            return text;
        }
        return text.substring(0, maxChar) + "...";
    }

    /**
     * The address of a local file, for image views; null for no path.
     */
    public static Uri getFileUri(String path) {
        return TextUtils.isEmpty(path) ? null : Uri.fromFile(new File(path));
    }

    /**
     * The address of one of the app's own images ("res://package/id"), which image loaders
     * read like any other.
     */
    /**
     * The res:// address of a resource of the given package, e.g. res://com.example/2131165312.
     */
    public static Uri getResouceUri(int resId, String packageName) {
        return new Uri.Builder()
                .scheme("res")
                .authority(packageName)
                .path(String.valueOf(resId))
                .build();
    }

    public static Uri getResouceUri(int resId) {
        return new Uri.Builder()
                .scheme("res")
                .authority(GlobalContext.getPackageName())
                .path(String.valueOf(resId))
                .build();
    }

    /**
     * The image shown for a user or chat without an avatar of its own.
     */
    public static String getDefAvatar(String id) {
        return getResouceUri(R.drawable.core_default_user_icon).toString();
    }

    /**
     * The query parameters of an address; empty when it has none or does not read.
     */
    public static Map<String, String> getParams(String url) {
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(url)) {
            return params;
        }
        try {
            Uri uri = Uri.parse(url);
            if (uri.isOpaque()) {
                return params;
            }
            for (String name : uri.getQueryParameterNames()) {
                String value = uri.getQueryParameter(name);
                params.put(name, value == null ? "" : value);
            }
        } catch (RuntimeException e) {
            return params;
        }
        return params;
    }
}
