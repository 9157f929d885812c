/*
 * Serializable person record. Its public fields carry @SerializedName keys equal to their own
 * names, and a private memberAuth string has accessors.
 */
package com.norvozo.app.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InterestedPersonBean implements Serializable {

    @SerializedName("MemberId")
    public String MemberId = "";

    @SerializedName("NickName")
    public String NickName = "";

    @SerializedName("Photo")
    public String Photo = "";
    /**
     * Job has no initializer, so unlike the other public strings it is null until assigned.
     */
    @SerializedName("Job")
    public String Job ;

    @SerializedName("Source")
    public String Source = "";
    /**
     * Starts as "0" rather than an empty string.
     */
    @SerializedName("IsSkiiAuth")
    public String IsSkiiAuth = "0";
    private String memberAuth;

    public String getMemberAuth() {
        return memberAuth;
    }

    public void setMemberAuth(String memberAuth) {
        this.memberAuth = memberAuth;
    }
}
