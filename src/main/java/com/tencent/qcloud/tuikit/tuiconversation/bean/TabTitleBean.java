package com.tencent.qcloud.tuikit.tuiconversation.bean;

/**
 * A tab of the conversation list: its title, a conversation group's name.
 */
public class TabTitleBean {
    public String tabTitle;
}
