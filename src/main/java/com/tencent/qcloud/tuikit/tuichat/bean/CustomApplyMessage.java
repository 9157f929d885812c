/*
 * Payload for a custom invite or apply message, filled from JSON; CustomApplyMessageBean shows
 * invite_show_msg to company users and receive_show_msg to everyone else.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class CustomApplyMessage implements Serializable {

    public static final int CUSTOM_SYSTEM_JOB_ACTION_ID = 105;

    public String businessID = "invite_apply";

    public String invite_id = "";

    public String job_id = "";

    public String job_name = "";

    public String invite_show_msg = "";//邀请方话术

    public String receive_show_msg = "";//被邀请方看到的话术

    public String invite_user_id = "";//邀请方userId

    public String receive_user_id = "";//被邀请方userId


    public int version = 0;

}
