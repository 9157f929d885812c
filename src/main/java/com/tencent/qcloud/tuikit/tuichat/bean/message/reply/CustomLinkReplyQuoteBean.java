package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

/**
 * The quote of a card message (job, company, live, link ...): its display text.
 */
public class CustomLinkReplyQuoteBean extends TUIReplyQuoteBean {
}
