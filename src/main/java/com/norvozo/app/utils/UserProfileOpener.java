/*
 * Opens a member's home page by handing the context and the member id, in that order, to
 * AppUtils.openUserHome.
 */
package com.norvozo.app.utils;

import android.content.Context;

/**
 * Opens a member's home page.
 */
public final class UserProfileOpener {

    private UserProfileOpener() {
    }

    public static void open(String memberId, Context context) {
        AppUtils.openUserHome(context, memberId);
    }
}
