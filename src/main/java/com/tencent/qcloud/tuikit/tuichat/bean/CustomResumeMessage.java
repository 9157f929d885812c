/*
 * Payload for a shared resume message, carrying the resume and its owner, expiry data, merged
 * summary texts, the job, company and application it belongs to, and several preview URLs.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class CustomResumeMessage implements Serializable{

    public static final int CUSTOM_SYSTEM_RESUME_ACTION_ID = 104;

    public String businessID = "resume";

    public int share_id = 0;

    public String resume_id = "";

    public String user_id = "";

    public String expire_time = "";

    /**
     * is_expired is a boxed Boolean, so unlike the primitive share_id it can hold null if the JSON
     * sets it so.
     */
    public Boolean is_expired = false;

    public String education_merge_text = "";

    public String work_exp_merge_text = "";

    public String user_merge_text = "";

    public String share_resume_preview_url = "";

    public String title = "";

    public String full_name = "";

    public String job_id = "";

    public String job_name = "";

    public String company_id = "";

    public String company_name = "";

    public String apply_id = "";

    public String apply_time = "";

    public String resume_preview_url_to_b = "";

    public String resume_preview_url_to_c = "";

    public int version = 0;

}
