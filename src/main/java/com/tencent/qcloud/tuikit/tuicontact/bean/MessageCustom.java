package com.tencent.qcloud.tuikit.tuicontact.bean;

/**
 * JSON payload of a group tips message, such as the one that tells who created a group.
 */
public class MessageCustom {
    public String businessID;
    public String opUser;
    public String content;
    public int version;
}
