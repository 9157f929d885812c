/*
 * Carries one record of string values: most are public fields read and written directly, while
 * memberAuth, City and AttentionMe are private behind getters and setters, and no method checks or
 * converts what is stored.
 */
package com.norvozo.app.beans;

public class MyFansbean {
    /**
     * Starts as an empty string, so reading Job before any assignment gives "" rather than null.
     */
    public String Job = "";
    public String Nickname;
    public String IsParter;
    public String Labels;
    public String Distance;
    private String memberAuth;
    public String Photo;
    private String City = "";
    /**
     * Defaults to "0"; the public field and its getter and setter reach the same value.
     */
    public String RequestingUserFavorited = "0";
    private String AttentionMe = "0";

    public String IsSkiiAuth;
    public String MemberId;

    public String getAttentionMe() {
        return AttentionMe;
    }

    public void setAttentionMe(String attentionMe) {
        AttentionMe = attentionMe;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getMemberAuth() {
        return memberAuth;
    }

    public void setMemberAuth(String memberAuth) {
        this.memberAuth = memberAuth;
    }

    public String getRequestingUserFavorited() {
        return RequestingUserFavorited;
    }

    public void setRequestingUserFavorited(String requestingUserFavorited) {
        RequestingUserFavorited = requestingUserFavorited;
    }

    @Override
    public String toString() {
        // City, memberAuth, RequestingUserFavorited and AttentionMe are left out of this text.
        return "MyFansbean{" +
                "Job='" + Job + '\'' +
                ", Nickname='" + Nickname + '\'' +
                ", IsParter='" + IsParter + '\'' +
                ", Labels='" + Labels + '\'' +
                ", Distance='" + Distance + '\'' +
                ", Photo='" + Photo + '\'' +
                ", IsSkiiAuth='" + IsSkiiAuth + '\'' +
                ", MemberId='" + MemberId + '\'' +
                '}';
    }
}
