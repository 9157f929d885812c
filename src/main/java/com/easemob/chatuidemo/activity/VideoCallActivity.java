/*
 * Two thin screen classes share the inherited call screen and differ only in the call kind they
 * set. The static getInstance builds nothing itself; it passes the order and user details on to
 * the inherited start together with its own class. onCreate sets callType and then runs the
 * inherited setup.
 */
package com.easemob.chatuidemo.activity;

import android.content.Context;
import android.os.Bundle;

/**
 * The video call screen.
 */
public class VideoCallActivity extends CallActivity {

    /** Opens the video call with phone (the other user's chat ID), for the given order. */
    public static void getInstance(Context context, String phone, boolean isComingCall, String title, String orderId,
                                   String duration, String nickname, String photo, String commentStatus,
                                   String otherCommentStatus, String role, boolean baseSkill, String price,
                                   String unit, String memberAuth, String coinType) {
        // Every argument is handed on unchanged, with VideoCallActivity.class as the screen to
        // open.
        start(context, VideoCallActivity.class, phone, isComingCall, title, orderId, duration, nickname, photo, commentStatus,
                otherCommentStatus, role, baseSkill, price, unit, memberAuth, coinType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value already holds while the inherited onCreate runs.
        callType = 2;
        super.onCreate(savedInstanceState);
    }
}
