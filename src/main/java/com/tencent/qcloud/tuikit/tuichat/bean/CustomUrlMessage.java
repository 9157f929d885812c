/*
 * Payload for a link message carrying a URL and title, both empty when the JSON omits them.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class CustomUrlMessage implements Serializable {

    public static final int CUSTOM_H5_ACTION_ID = 110;

    public String businessID = "url";

    public String url = "";

    public String title = "";

    public int version = 0;

}
