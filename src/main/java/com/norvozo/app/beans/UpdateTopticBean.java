/*
 * Holds the editable state of one skill listing so it can be passed around as a Serializable
 * object. This covers title, price and unit, type, labels, location, images, service range, times
 * and method, audit and skill states, video, server count, coin type and a list of SkillModeBean
 * pricing entries. Nearly every value is a String with no parsing or validation, and the accessors
 * only read and write fields. Some fields start as empty strings or an empty list instead of null.
 * Images exist both as a list and as ten separate fields that are set independently.
 */
package com.norvozo.app.beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field makes copies serialized earlier fail to read.
 */
public class UpdateTopticBean implements Serializable {

    private String Title;
    private String Address;
    private String Price;
    private String Unit;
    /**
     * Spelled Describle and exposed as getDescrible and setDescrible; callers and any field-name
     * mapping must use that spelling.
     */
    private String Describle;
    private String TypeName;
    private String TypeId;
    /**
     * Status is separate from auditState and skillState below; setting one leaves the others
     * unchanged.
     */
    private String Status;
    private String SkillId;
    private String Image;
    /**
     * BigImage is the first of ten single image fields, BigImage through BigImage10, held apart
     * from the BigImages list. Writing the list does not fill these fields, and writing these
     * fields does not change the list.
     */
    private String BigImage;
    private String Labels;
    private String Attention;
    /**
     * Lat and Lon are kept as strings; nothing here parses them or checks their range.
     */
    private String Lat;
    private String Lon;
    /**
     * Null until setBigImages is called, unlike priceMethodList, which starts as an empty list.
     */
    private ArrayList<String> BigImages;
    private String BigImage2;
    private String BigImage3;
    private String BigImage4;
    private String BigImage5;
    private String BigImage6;
    private String BigImage7;
    private String BigImage8;
    private String BigImage9;
    private String BigImage10;
    private String AuthId;
    private String Serange;   //服务区间或地址
    private String Sertime1;  //服务时间
    /**
     * Pairs with Sertime1; the two are stored independently and no order between them is checked.
     */
    private String Sertime2;
    private String Servway;   //服务方式
    private String Servexp;   //服务补充说明
    /**
     * auditState and skillState use lower-case names, unlike most fields here, which matters to
     * any mapping done by field name.
     */
    private String auditState;  //审核状态
    private String skillState;  //技能状态
    /**
     * These two and serverCount are public and start as empty strings. Reads give an empty string
     * rather than null until a setter or a direct write stores null.
     */
    public String SkillVedioImage = ""; //技能视频封面图片
    public String SkillVedioPath = ""; //技能视频
    /**
     * A single string kept apart from Servway; nothing here derives one from the other.
     */
    private String ServwayList;
    public String serverCount = ""; // 可服务的数量
    /**
     * Starts as an empty string rather than null.
     */
    private String coinType = "";
    /**
     * Starts as an empty list, so getPriceMethodList is non-null until setPriceMethodList passes
     * null, and the setter stores the given list, not a copy. Java serialization of this object
     * also writes each element, so SkillModeBean must be serializable or writing fails with
     * NotSerializableException.
     */
    private ArrayList<SkillModeBean> priceMethodList = new ArrayList<>();

    public String getAddress() {
        return Address;
    }

    public String getAttention() {
        return Attention;
    }

    public String getAuditState() {
        return auditState;
    }

    public String getAuthId() {
        return AuthId;
    }

    public String getBigImage() {
        return BigImage;
    }

    public String getBigImage10() {
        return BigImage10;
    }

    public String getBigImage2() {
        return BigImage2;
    }

    public String getBigImage3() {
        return BigImage3;
    }

    public String getBigImage4() {
        return BigImage4;
    }

    public String getBigImage5() {
        return BigImage5;
    }

    public String getBigImage6() {
        return BigImage6;
    }

    public String getBigImage7() {
        return BigImage7;
    }

    public String getBigImage8() {
        return BigImage8;
    }

    public String getBigImage9() {
        return BigImage9;
    }

    public ArrayList<String> getBigImages() {
        return BigImages;
    }

    public String getCoinType() {
        return coinType;
    }

    public String getDescrible() {
        return Describle;
    }

    public String getImage() {
        return Image;
    }

    public String getLabels() {
        return Labels;
    }

    public String getLat() {
        return Lat;
    }

    public String getLon() {
        return Lon;
    }

    public String getPrice() {
        return Price;
    }

    public ArrayList<SkillModeBean> getPriceMethodList() {
        return priceMethodList;
    }

    public String getSerange() {
        return Serange;
    }

    public String getSertime1() {
        return Sertime1;
    }

    public String getSertime2() {
        return Sertime2;
    }

    public String getServerCount() {
        return serverCount;
    }

    public String getServexp() {
        return Servexp;
    }

    public String getServway() {
        return Servway;
    }

    public String getServwayList() {
        return ServwayList;
    }

    public String getSkillId() {
        return SkillId;
    }

    public String getSkillState() {
        return skillState;
    }

    public String getSkillVedioImage() {
        return SkillVedioImage;
    }

    public String getSkillVedioPath() {
        return SkillVedioPath;
    }

    public String getStatus() {
        return Status;
    }

    public String getTitle() {
        return Title;
    }

    public String getTypeId() {
        return TypeId;
    }

    public String getTypeName() {
        return TypeName;
    }

    public String getUnit() {
        return Unit;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setAttention(String attention) {
        Attention = attention;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public void setAuthId(String authId) {
        AuthId = authId;
    }

    public void setBigImage(String bigImage) {
        BigImage = bigImage;
    }

    public void setBigImage10(String bigImage10) {
        BigImage10 = bigImage10;
    }

    public void setBigImage2(String bigImage2) {
        BigImage2 = bigImage2;
    }

    public void setBigImage3(String bigImage3) {
        BigImage3 = bigImage3;
    }

    public void setBigImage4(String bigImage4) {
        BigImage4 = bigImage4;
    }

    public void setBigImage5(String bigImage5) {
        BigImage5 = bigImage5;
    }

    public void setBigImage6(String bigImage6) {
        BigImage6 = bigImage6;
    }

    public void setBigImage7(String bigImage7) {
        BigImage7 = bigImage7;
    }

    public void setBigImage8(String bigImage8) {
        BigImage8 = bigImage8;
    }

    public void setBigImage9(String bigImage9) {
        BigImage9 = bigImage9;
    }

    public void setBigImages(ArrayList<String> bigImages) {
        BigImages = bigImages;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    public void setDescrible(String describle) {
        Describle = describle;
    }

    public void setImage(String image) {
        Image = image;
    }

    public void setLabels(String labels) {
        Labels = labels;
    }

    public void setLat(String lat) {
        Lat = lat;
    }

    public void setLon(String lon) {
        Lon = lon;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public void setPriceMethodList(ArrayList<SkillModeBean> priceMethodList) {
        this.priceMethodList = priceMethodList;
    }

    public void setSerange(String serange) {
        Serange = serange;
    }

    public void setSertime1(String sertime1) {
        Sertime1 = sertime1;
    }

    public void setSertime2(String sertime2) {
        Sertime2 = sertime2;
    }

    public void setServerCount(String serverCount) {
        this.serverCount = serverCount;
    }

    public void setServexp(String servexp) {
        Servexp = servexp;
    }

    public void setServway(String servway) {
        Servway = servway;
    }

    public void setServwayList(String servwayList) {
        ServwayList = servwayList;
    }

    public void setSkillId(String skillId) {
        SkillId = skillId;
    }

    public void setSkillState(String skillState) {
        this.skillState = skillState;
    }

    public void setSkillVedioImage(String skillVedioImage) {
        SkillVedioImage = skillVedioImage;
    }

    public void setSkillVedioPath(String skillVedioPath) {
        SkillVedioPath = skillVedioPath;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setTypeId(String typeId) {
        TypeId = typeId;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    /**
     * Prints fifteen labeled values drawn from Title through Labels plus Serange, Sertime1 and
     * Sertime2, each in quotes and a null as the text null. The other fields, the two lists among
     * them, are left out.
     */
    @Override
    public String toString() {
        return "UpdateTopticBean{" +
                "Title='" + Title + '\'' +
                ", Address='" + Address + '\'' +
                ", Price='" + Price + '\'' +
                ", Unit='" + Unit + '\'' +
                ", Describle='" + Describle + '\'' +
                ", TypeName='" + TypeName + '\'' +
                ", TypeId='" + TypeId + '\'' +
                ", Status='" + Status + '\'' +
                ", SkillId='" + SkillId + '\'' +
                ", Image='" + Image + '\'' +
                ", BigImage='" + BigImage + '\'' +
                ", Labels='" + Labels + '\'' +
                ", Image='" + Serange + '\'' +
                ", BigImage='" + Sertime1 + '\'' +
                ", Labels='" + Sertime2 + '\'' +
                '}';
    }
}
