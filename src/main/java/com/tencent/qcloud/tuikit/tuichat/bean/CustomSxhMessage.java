/*
 * Payload for a custom message with an id, title, cover image and target URL, every field empty by
 * default.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class CustomSxhMessage implements Serializable {

    public static final int CUSTOM_SYSTEM_SXH_ACTION_ID = 103;

    public String businessID = "sxh";

    public String id = "";

    public String title = "";

    public String show_cover_img = "";

    public String url = "";

    public int version = 0;

}
