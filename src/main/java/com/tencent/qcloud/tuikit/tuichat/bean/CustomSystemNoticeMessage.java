/*
 * Payload for a system notice; text defaults to a fixed non-empty label, so a notice whose JSON
 * lacks text keeps that label.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class CustomSystemNoticeMessage implements Serializable {

    public static final int CUSTOM_SYSTEM_NOTICE_ACTION_ID = 100;

    public String businessID = "system_notice";

    public String text = "系统通知";

    public String url = "";

    public int version = 0;

}
