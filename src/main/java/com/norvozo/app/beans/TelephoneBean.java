/*
 * Carries a flat set of string values that Gson maps from JSON keys, and is Serializable so Java
 * serialization can write it out. Each @SerializedName key matches its field name, so a field can
 * be renamed without changing the JSON key it reads.
 */
package com.norvozo.app.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TelephoneBean implements Serializable {
    @SerializedName("from")
    public String from;

    @SerializedName("orderid")
    public String orderid;

    @SerializedName("callName")
    public String callName;
    @SerializedName("callPhoto")
    public String callPhoto;
    @SerializedName("callServiceType")
    public String callServiceType;
    @SerializedName("callPrice")
    public String callPrice;
    @SerializedName("callUnit")
    public String callUnit;
    @SerializedName("callCoinType")
    public String callCoinType;
    @SerializedName("callisSkillAuth")
    public String callisSkillAuth;
    @SerializedName("callIsBaseSkill")
    public String callIsBaseSkill;
    @SerializedName("callTitle")
    public String callTitle;
    @SerializedName("callOtherCommentStatus")
    public String callOtherCommentStatus;// 评论状态
    /**
     * Held as a string; nothing here converts it to a number.
     */
    @SerializedName("surplusMinutes")
    public String surplusMinutes;   //剩余时间
}
