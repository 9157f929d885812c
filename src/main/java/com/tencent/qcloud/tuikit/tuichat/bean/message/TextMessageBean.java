/*
 * Text message that keeps the text element's text and also stores it as extra, so
 * onGetDisplayString and getExtra give the same value.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * A plain text message.
 */
public class TextMessageBean extends TUIMessageBean {
    private String text;

    public String getText() {
        return text;
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // A message without a text element gives null here, and then null as its display string
        // too.
        text = v2TIMMessage.getTextElem() == null ? null : v2TIMMessage.getTextElem().getText();
        setExtra(text);
    }

    @Override
    public String onGetDisplayString() {
        return text;
    }
}
