package com.tencent.qcloud.tuikit.tuiconversation.commonutil;

public class ConversationUtils {
}
