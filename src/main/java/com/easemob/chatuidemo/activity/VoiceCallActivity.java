/*
 * The voice counterpart of VideoCallActivity, with the same getInstance signature and the same
 * flow. It hands the caller's arguments to the inherited start with its own class, and marks its
 * call kind in onCreate before the shared setup runs.
 */
package com.easemob.chatuidemo.activity;

import android.content.Context;
import android.os.Bundle;

/**
 * The voice call screen.
 */
public class VoiceCallActivity extends CallActivity {

    /** Opens the voice call with phone (the other user's chat ID), for the given order. */
    public static void getInstance(Context context, String phone, boolean isComingCall, String title, String orderId,
                                   String duration, String nickname, String photo, String commentStatus,
                                   String otherCommentStatus, String role, boolean baseSkill, String price,
                                   String unit, String memberAuth, String coinType) {
        // The arguments pass through in the same order as in the video screen; only the class to
        // open differs.
        start(context, VoiceCallActivity.class, phone, isComingCall, title, orderId, duration, nickname, photo, commentStatus,
                otherCommentStatus, role, baseSkill, price, unit, memberAuth, coinType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned ahead of super.onCreate so the inherited setup sees 1 and not the field's
        // earlier value.
        callType = 1;
        super.onCreate(savedInstanceState);
    }
}
