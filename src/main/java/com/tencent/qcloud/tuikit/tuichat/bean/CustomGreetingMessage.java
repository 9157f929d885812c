/*
 * Payload holding two greeting texts; CustomGreetingMessageBean shows personal_show_msg to
 * PERSONAL users and company_show_msg to every other user type.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class CustomGreetingMessage implements Serializable {

    public static final int CUSTOM_SYSTEM_RESUME_ACTION_ID = 107;

    public String businessID = "greeting";

    public String company_show_msg = "";

    public String personal_show_msg = "";

    public int version = 0;

}
