/*
 * Payload describing a company card in a custom message; CustomCompanyMessageBean uses only
 * company_name for its preview, and the other fields carry data for callers of getData().
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class CustomCompanyMessage implements Serializable {

    public static final int CUSTOM_SYSTEM_COMPANY_ACTION_ID = 102;

    public String businessID = "company";

    public String company_id = "";

    public String company_address = "";

    public String company_logo = "";

    public String company_name = "";
    public String company_nature = "";
    public String company_attribs = "";
    public String company_url = "";

    public int version = 0;

}
