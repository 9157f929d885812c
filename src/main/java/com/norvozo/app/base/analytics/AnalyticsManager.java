package com.norvozo.app.base.analytics;

import android.content.Context;

import androidx.annotation.Nullable;

import com.norvozo.app.user.PrivacyManager;
import com.tool.common.log.UMengUtils;

/**
 * Readies the analytics that the screens report their events through (UMengUtils).
 */
public final class AnalyticsManager {

    private AnalyticsManager() {
    }

    /**
     * Once the user has accepted the privacy terms, the analytics SDK starts and UMengUtils gets
     * the context that its events are sent with. Before that nothing starts: the launcher starts
     * it when the user accepts.
     *
     * @param agreed whether the privacy terms are accepted; null reads it from PrivacyManager
     */
    public static void init(@Nullable Boolean agreed, Context context) {
        boolean accepted = agreed != null ? agreed : PrivacyManager.Companion.getIns().hasAffirm();
        if (accepted) {
            UMengUtils.INSTANCE.init(context);
        }
    }
}
