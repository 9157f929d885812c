package com.tencent.qcloud.tuikit.tuicontact;

/**
 * Constants of the contact kit.
 */
public class TUIContactConstants {
    /** Version of the custom message payloads that this app writes. */
    public static final int version = 1;
}
