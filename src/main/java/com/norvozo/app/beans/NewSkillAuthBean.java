/*
 * Holds one skill entry as strings, lists and raw image bytes so the entry can be filled in pieces
 * and passed around as a Serializable object. Callers fill it through one of three constructors
 * and then the setters. The 13-argument constructor sets only the basic listing fields. The two
 * long constructors also set service range, times, auth, video and mode data, and only the
 * 25-argument one sets status, skill id and the second type id. Fields are declared among the
 * methods, so group them by name rather than by position when adding one.
 */
package com.norvozo.app.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewSkillAuthBean implements Serializable {
    /**
     * Image, Image2 and Image3 hold raw bytes with no size limit here; they stay null until
     * setImage, setImage2 or setImage3 is called, since no constructor touches them.
     */
    private byte [] Image ;

    /**
     * Sets only the basic listing fields; ServwayList, Status, SkillId, the service times, AuthId
     * and the video fields stay null, and SkillJson keeps its empty default list.
     */
    public NewSkillAuthBean(String typeId, String title, String price, String unit, String describe, List<String> labelStrs, String address, String lat, String lon, String deviceType, String servexp, String servway, String attention) {
        Attention = attention;
        Servexp = servexp;
        Servway = servway;
        DeviceType = deviceType;
        Lat = lat;
        Lon = lon;
        Address = address;
        // Stores the caller's list reference itself, so later changes to that list show up here;
        // passing null replaces the empty default list with null.
        LabelStrs = labelStrs;
        TypeId = typeId;
        Describe = describe;
        Unit = unit;
        Price = price;
        Title = title;
    }

    private byte [] Image2 ;
    /**
     * Leaves every field at its declared default: null for strings and arrays, empty lists for
     * LabelStrs, SkillImages and SkillJson, and "" for skillCover.
     */
    public NewSkillAuthBean() {

    }
    /**
     * The fullest constructor. Besides the 22-argument form it also sets Status, SkillId and
     * TypeId2, so pick this one when an existing skill is being rebuilt with its id and state.
     */
    public NewSkillAuthBean(String typeId, String title, String price, String unit, String describe, List<String> labelStrs, String address, String lat, String lon, String deviceType, String status, String skillId, String servexp, String servway, String servwayList, String attention, String serange, String serttime1, String serttime2, String authId,String typeId2,String videoUri,String videoScreenshot,String serverCount,List<SkillModeBean> skillJson) {
        Attention = attention;
        Servexp = servexp;
        Servway = servway;
        ServwayList = servwayList;
        DeviceType = deviceType;
        Lat = lat;
        Lon = lon;
        Address = address;
        LabelStrs = labelStrs;
        TypeId = typeId;
        Describe = describe;
        Unit = unit;
        Price = price;
        Title = title;
        Status = status;
        SkillId = skillId;
        Serange = serange;
        Serttime1 = serttime1;
        Serttime2 = serttime2;
        AuthId = authId;
        TypeId2 =typeId2;
        VideoUri = videoUri;
        VideoScreenshot = videoScreenshot;
        this.serverCount = serverCount;
        SkillJson = skillJson;

    }
    /**
     * Same as the 25-argument constructor but without status, skillId and typeId2, which stay
     * null; the parameter order differs, so check argument positions when switching between the
     * two.
     */
    public NewSkillAuthBean(String typeId, String title, String price, String unit, String describe, List<String> labelStrs, String address, String lat, String lon, String deviceType, String servexp, String servway, String servwayList, String attention, String serange, String serttime1, String serttime2, String authId,String videoUri,String videoScreenshot,String serverCount,List<SkillModeBean> skillJson) {
        Attention = attention;
        Servexp = servexp;
        Servway = servway;
        ServwayList = servwayList;
        DeviceType = deviceType;
        Lat = lat;
        Lon = lon;
        Address = address;
        LabelStrs = labelStrs;
        TypeId = typeId;
        Describe = describe;
        Unit = unit;
        Price = price;
        Title = title;
        Serange = serange;
        Serttime1 = serttime1;
        Serttime2 = serttime2;
        AuthId = authId;
        VideoUri = videoUri;
        VideoScreenshot = videoScreenshot;
        this.serverCount = serverCount;
        SkillJson = skillJson;

    }

    private byte [] Image3 ;
    private String UserId ;
    private String Title ;
    private String Price ;
    private String Unit ;
    private String Describe ;
    private String TypeId ;
    private String LabelTitle ;

    public void setVideoUri(String videoUri) {
        VideoUri = videoUri;
    }

    private String serverCount; //服务保证的次数
    /**
     * Defaults to an empty list, but every constructor and both list setters overwrite it with
     * whatever reference they are given, null included.
     */
    private List<String> LabelStrs =new ArrayList<>() ;
    private String LabelStr ;
    private String Address ;

    public void setLabelStrs(List<String> labelStrs) {
        LabelStrs = labelStrs;
    }

    public String getTypeId2() {
        return TypeId2;
    }

    public String getUpdata() {
        return Updata;
    }

    private String Lon ;

    /**
     * Despite the singular name, this overload writes LabelStrs, exactly like setLabelStrs; only
     * the String overload below touches LabelStr.
     */
    public void setLabelStr(List<String> labelStrs) {
        LabelStrs = labelStrs;
    }

    /**
     * Writes the single string LabelStr, which is a separate field from the LabelStrs list and is
     * not returned by getLabelStr.
     */
    public void setLabelStr(String labelStr) {
        LabelStr = labelStr;
    }

    public String getLabelTitle() {
        return LabelTitle;
    }

    private String Lat ;
    private String DeviceType ;
    private String Servexp ;
    private String Servway ;
    private String Attention ;
    private String Bucketname ;

    public void setUpdata(String updata) {
        Updata = updata;
    }

    private String Updata ;
    public String getBucketname() {
        return Bucketname;
    }

    public void setBucketname(String bucketname) {
        Bucketname = bucketname;
    }

    private String SkillId ;
    private String Status ;
    private String Serange ;
    private String Serttime1 ;
    private String Serttime2 ;
    private String AuthId ;

    private String skillState;

    private String VedioPath ;

    private String ServwayList;
    private String TypeId2 ;
    private String VideoUri ;
    private String VideoScreenshot ;

    public String getVedioImage() {
        return VedioImage;
    }

    public void setVedioImage(String vedioImage) {
        VedioImage = vedioImage;
    }

    private String VedioImage ;

    /**
     * Starts empty rather than null, so callers can iterate without a null check until
     * setSkillImages is given null.
     */
    private List<String> SkillImages =new ArrayList<>();

    public List<String> getSkillImages() {
        return SkillImages;
    }

    public void setSkillImages(List<String> skillImages) {
        SkillImages = skillImages;
    }

    public String getSkillCover() {
        return skillCover;
    }

    public void setSkillCover(String skillCover) {
        this.skillCover = skillCover;
    }

    /**
     * Defaults to "" while most other string fields default to null, so checks for a missing cover
     * must handle both.
     */
    private String skillCover="";

    public String getVideoUri() {
        return VideoUri;
    }

    public List<SkillModeBean> getSkillJson() {
        return SkillJson;
    }

    public void setSkillJson(List<SkillModeBean> skillJson) {
        SkillJson = skillJson;
    }

    /**
     * Starts as an empty list; the long constructors replace it with the caller's list reference.
     */
    private List<SkillModeBean> SkillJson=new ArrayList<>() ;

    public void setTypeId2(String typeId2) {
        TypeId2 = typeId2;
    }

    public void setAuthId(String authId) {
        AuthId = authId;
    }

    public String getDescribe() {
        return Describe;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    /**
     * Reads Serttime1; the getter and setter spell it Sertime1, so the field name and the accessor
     * names differ by one letter.
     */
    public String getSertime1() {
        return Serttime1;
    }

    public String getSertime2() {
        return Serttime2;
    }

    public String getAddress() {
        return Address;
    }

    public String getServexp() {
        return Servexp;
    }

    public String getServway() {
        return Servway;
    }

    public String getAttention() {
        return Attention;
    }

    /**
     * Returns the stored array itself, so writing into the result changes this bean's image bytes.
     */
    public byte[] getImage() {
        return Image;
    }

    public void setImage(byte[] image) {
        Image = image;
    }

    public byte[] getImage2() {
        return Image2;
    }

    public void setImage2(byte[] image2) {
        Image2 = image2;
    }

    public byte[] getImage3() {
        return Image3;
    }

    public void setImage3(byte[] image3) {
        Image3 = image3;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getTypeId() {
        return TypeId;
    }

    /**
     * Returns the LabelStrs list, the same object as getLabelStrs.
     */
    public List<String> getLabelStr() {
        return LabelStrs;
    }

    public String getLon() {
        return Lon;
    }

    public String getLat() {
        return Lat;
    }

    public void setServwayList(String servwayList) {
        ServwayList = servwayList;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setLon(String lon) {
        Lon = lon;
    }

    public void setLat(String lat) {
        Lat = lat;
    }

    public void setDeviceType(String deviceType) {
        DeviceType = deviceType;
    }

    public void setTypeId(String typeId) {
        TypeId = typeId;
    }

    public void setServexp(String servexp) {
        Servexp = servexp;
    }

    public void setServway(String servway) {
        Servway = servway;
    }

    public void setAttention(String attention) {
        Attention = attention;
    }

    public void setDescribe(String describe) {
        Describe = describe;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getSkillId() {
        return SkillId;
    }

    public void setSkillId(String skillId) {
        SkillId = skillId;
    }

    public String getSerange() {
        return Serange;
    }

    public void setSerange(String serange) {
        Serange = serange;
    }

    public void setSertime1(String sertime1) {
        Serttime1 = sertime1;
    }

    public void setSertime2(String sertime2) {
        Serttime2 = sertime2;
    }

    public String getAuthId() {
        return AuthId;
    }

    public void setLabelTitle(String labelTitle) {
        LabelTitle = labelTitle;
    }

    /**
     * Arrays.toString prints every byte of each image, so the output grows with image size; a null
     * array prints as "null".
     */
    @Override
    public String toString() {
        // The list LabelStrs is printed under the label LabelStr and wrapped in quotes. The user,
        // label title, video, cover, auth, count and mode fields are left out.
        return "NewSkillAuthBean{" +
                "Image=" + Arrays.toString(Image) +
                ", Image2=" + Arrays.toString(Image2) +
                ", Image3=" + Arrays.toString(Image3) +
                ", Title='" + Title + '\'' +
                ", Price='" + Price + '\'' +
                ", Unit='" + Unit + '\'' +
                ", Describe='" + Describe + '\'' +
                ", TypeId='" + TypeId + '\'' +
                ", LabelStr='" + LabelStrs + '\'' +
                ", Address='" + Address + '\'' +
                ", Lon='" + Lon + '\'' +
                ", Lat='" + Lat + '\'' +
                ", DeviceType='" + DeviceType + '\'' +
                ", Servexp='" + Servexp + '\'' +
                ", Servway='" + Servway + '\'' +
                ", Attention='" + Attention + '\'' +
                ", SkillId='" + SkillId + '\'' +
                ", Status='" + Status + '\'' +
                ", Serange='" + Serange + '\'' +
                ", Sertime1='" + Serttime1 + '\'' +
                ", Sertime2='" + Serttime2 + '\'' +
                '}';
    }

    public String getVedioPath() {
        return VedioPath;
    }

    public void setVedioPath(String vedioPath) {
        VedioPath = vedioPath;
    }

    public String getVideoScreenshot() {
        return VideoScreenshot;
    }

    public void setVideoScreenshot(String videoScreenshot) {
        VideoScreenshot = videoScreenshot;
    }

    public String getSkillState() {
        return skillState;
    }

    public void setSkillState(String skillState) {
        this.skillState = skillState;
    }

    public String getServerCount() {
        return serverCount;
    }

    public void setServerCount(String serverCount) {
        this.serverCount = serverCount;
    }

    public String getServwayList() {
        return ServwayList;
    }

    /**
     * Returns the live list, not a copy, so adding to the result changes this bean.
     */
    public List<String> getLabelStrs() {
        return LabelStrs;
    }
}
