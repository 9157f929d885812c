package com.norvozo.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.norvozo.app.beans.LableBean;

import java.util.List;

/**
 * The home page's chosen label types, kept as JSON in the "User" preferences.
 */
public final class CacheUtil {

    private static final String KEY = "HomeTypeLables";

    private CacheUtil() {
    }

    /** Adds the kept labels to the list. */
    public static void loadData(List<LableBean> into, Context context) {
        String json = AppUtils.getString(context, "User", KEY);
        if (!TextUtils.isEmpty(json)) {
            into.addAll(JsonUtils.fromJson(json, new TypeToken<List<LableBean>>() { }));
        }
    }
}
