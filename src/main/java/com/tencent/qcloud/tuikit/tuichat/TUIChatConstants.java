package com.tencent.qcloud.tuikit.tuichat;

/**
 * Constants of the chat kit.
 */
public class TUIChatConstants {
    /** Version of the custom message payloads that this app writes. */
    public static final int version = 1;
}
