package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

/**
 * Look of the chat's message bubbles. A value of 0 means unset: the theme's value is used.
 */
public class MessageProperties {
    private static final MessageProperties INSTANCE = new MessageProperties();

    private int chatContextFontSize;
    private int leftChatContentFontColor;
    private int rightChatContentFontColor;

    public static MessageProperties getInstance() {
        return INSTANCE;
    }

    public int getChatContextFontSize() {
        return chatContextFontSize;
    }

    public int getLeftChatContentFontColor() {
        return leftChatContentFontColor;
    }

    public int getRightChatContentFontColor() {
        return rightChatContentFontColor;
    }
}
