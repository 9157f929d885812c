/*
 * Maps one JSON object onto public fields named by @SerializedName, with a default chosen per
 * field. Most strings start as "", several flags start as "0", ImageList starts as an empty list,
 * and SkillStatus, videoHeight, videoWidth and groupId start as null. When Gson builds the object
 * through the implicit no-arg constructor, any key absent from the JSON keeps these defaults.
 */
package com.norvozo.app.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DynamicBean implements Serializable {
    @SerializedName("Distance")
    public String Distance="";

    @SerializedName("MemberRemark")
    public String MemberRemark="";
    @SerializedName("SkillStatus")
    public String SkillStatus;

    /**
     * The only field without an annotation and the only one with accessors. Its JSON key therefore
     * comes from Gson's field naming policy, and it is null until set.
     */
    String memberAuth;

    @SerializedName("MemPhoto")
    public String MemPhoto = "";
    @SerializedName("Job")
    public String Job = "";
    @SerializedName("Nickname")
    public String Nickname = "";

    /**
     * Starts as an empty ArrayList, so callers get an empty list rather than null when the key is
     * missing.
     */
    @SerializedName("ImageList")
    public List<ImageBean> ImageList=new ArrayList<>();

    /**
     * videoHeight and videoWidth are strings with no default, so parse them before sizing anything
     * and handle null.
     */
    @SerializedName("videoHeight")
    public String videoHeight;

    @SerializedName("videoWidth")
    public String videoWidth;

    @SerializedName("Createtime")
    public String Createtime="";

    @SerializedName("gostype")
    public String gostype="";
    @SerializedName("IsSkillAuth")
    public String IsSkillAuth="0";

    @SerializedName("Content")
    public String Content="";

    @SerializedName("groupName")
    public  String groupName="";
    @SerializedName("groupId")
    public  String groupId;


    @SerializedName("SkAuth")
    public String SkAuth="0";

    @SerializedName("skillId")
    public  String skillId="";
    @SerializedName("skilltitle")
    public  String skilltitle="";
    @SerializedName("skillImage")
    public  String skillImage="";
    @SerializedName("skillDescrible")
    public  String skillDescrible="";
    @SerializedName("skillPrice")
    public  String skillPrice="";

    @SerializedName("DynamicAddress")
    public  String DynamicAddress="";

    @SerializedName("videoImage")
    public  String videoImage="";
    @SerializedName("videoUrl")
    public  String videoUrl="";
    @SerializedName("IsFollow")
    public  String IsFollow="0";

    @SerializedName("IsCollect")
    public  String IsCollect="0";
    @SerializedName("buyflage")
    public  String buyflage="";
    @SerializedName("buyscore")
    public  String buyscore="";




    public String getMemberAuth() {
        return memberAuth;
    }

    public void setMemberAuth(String memberAuth) {
        this.memberAuth = memberAuth;
    }
}
