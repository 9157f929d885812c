/*
 * Maps one JSON object onto public fields, with @SerializedName giving each field its exact JSON
 * key. Every string field starts as "", so when Gson builds the object through the implicit no-arg
 * constructor, a key missing from the JSON leaves "" rather than null.
 */
package com.norvozo.app.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DirectShareDetailBean implements Serializable {

    @SerializedName("IsPay")
    public String IsPay = "";
    @SerializedName("ChanelName")
    public String ChanelName = "";
    @SerializedName("Describle")
    public String Describle = "";
    @SerializedName("MemPhoto")
    public String MemPhoto = "";
    @SerializedName("Job")
    public String Job = "";
    /**
     * The only field without a default, so it stays null when the videolist key is absent. The key
     * comes from the annotation, so renaming the Java field keeps the mapping, while editing the
     * annotation changes it.
     */
    @SerializedName("videolist")
    public List<VideoListBean> videoListBean;
    @SerializedName("BangId")
    public String BangId = "";
    @SerializedName("Nickname")
    public String Nickname = "";
    @SerializedName("MemberId")
    public String MemberId = "";
    @SerializedName("BigMemPhoto")
    public String BigMemPhoto = "";
    @SerializedName("status")
    public String status = "";
    @SerializedName("Price")
    public String Price = "";
    @SerializedName("Count")
    public String Count = "";
    @SerializedName("Easeid")
    public String Easeid = "";
    @SerializedName("ChatroomId")
    public String ChatroomId = "";
    @SerializedName("BackImage")
    public String BackImage = "";
    @SerializedName("httpurl")
    public String httpurl = "";
    @SerializedName("Cid")
    public String Cid = "";
    @SerializedName("GroupId")
    public String GroupId = "";
    @SerializedName("GroupName")
    public String GroupName = "";
    @SerializedName("LivingTime")
    public String LivingTime = "";
    @SerializedName("GroupImage")
    public String GroupImage = "";
    @SerializedName("authState")
    public String authState = "";
}
