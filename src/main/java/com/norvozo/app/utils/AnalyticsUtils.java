package com.norvozo.app.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * Usage statistics through Umeng: started with the shipping channel, events by their ids.
 */
public final class AnalyticsUtils {

    private AnalyticsUtils() {
    }

    public static void init(Context context, String channel) {
        UMConfigure.preInit(context, null, channel);
    }

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }
}
