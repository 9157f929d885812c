/*
 * Payload for a system tip holding separate texts for company and personal users plus an operation
 * given as type, text and payload strings.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class CustomSystemTipMessage implements Serializable {

    public static final int CUSTOM_SYSTEM_RESUME_ACTION_ID = 106;

    public String businessID = "system_tip";

    public String company_show_msg = "";

    public String personal_show_msg = "";

    public String operateType = "";

    public String operateText = "";

    public String operatePayload = "";


    public int version = 0;

}
