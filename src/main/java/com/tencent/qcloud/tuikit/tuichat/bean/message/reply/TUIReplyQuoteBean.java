package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import java.io.Serializable;

/**
 * The quote of an earlier message that a reply shows; each message kind names its quote kind
 * (TUIMessageBean.getReplyQuoteBeanClass).
 */
public class TUIReplyQuoteBean implements Serializable {
}
