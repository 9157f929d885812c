/*
 * Holds one skill entry as plain data: setters store values as given and getters return them
 * unchanged, with no checks or conversion. Seven fields are public and also have accessors, so
 * they can be changed directly as well as through setters. No constructor is declared, so Java
 * supplies a no-argument one and every field starts null, or 0 for IsApply.
 */
package com.norvozo.app.beans;

public class OtherSkillListBean{

    private String AcceptorType;
    /**
     * Public, as are PartId, ImageUrl, Title, Describle, Price and Unit; each also has a getter
     * and setter over the same field.
     */
    public String PartType;
    private String SkillerPhotoImage;
    public String PartId;
    public String ImageUrl;
    private String Nickname;
    private String Memstatus;
    private String MemberRemark;
    public String Title;
    public String Describle;
    /**
     * Price is a String and Unit is kept separately; the bean never combines or parses them.
     */
    public String Price;
    public String Unit;
    private String Phone;
    private String TypeId;//技能标签
    /**
     * An int that reads 0 until setIsApply runs, so an unset value and 0 look the same.
     */
    private int IsApply;//是否已申请
    /**
     * A String rather than a boolean, as is videoService, so callers compare the text themselves.
     */
    private String callService;//是否代打电话
    private String videoService;//是否代接通话
    /**
     * No starting value, so getCoinType returns null until set.
     */
    private String coinType;//币种

    public String getCallService() {
        return callService;
    }

    public void setCallService(String callService) {
        this.callService = callService;
    }

    public String getVideoService() {
        return videoService;
    }

    public void setVideoService(String videoService) {
        this.videoService = videoService;
    }

    /**
     * Returns 0 when never set.
     */
    public int getIsApply() {
        return IsApply;
    }

    public void setIsApply(int isApply) {
        IsApply = isApply;
    }

    public String getPartType() {
        return PartType;
    }

    public void setPartType(String partType) {
        PartType = partType;
    }

    public String getPartId() {
        return PartId;
    }

    public void setPartId(String partId) {
        PartId = partId;
    }

    public String getTypeId() {
        return TypeId;
    }

    public void setTypeId(String typeId) {
        TypeId = typeId;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDescrible() {
        return Describle;
    }

    public void setDescrible(String describle) {
        Describle = describle;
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

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getMemberRemark() {
        return MemberRemark;
    }

    public void setMemberRemark(String memberRemark) {
        MemberRemark = memberRemark;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public String getSkillerPhotoImage() {
        return SkillerPhotoImage;
    }

    public void setSkillerPhotoImage(String skillerPhotoImage) {
        SkillerPhotoImage = skillerPhotoImage;
    }

    public String getMemstatus() {
        return Memstatus;
    }

    public void setMemstatus(String memstatus) {
        Memstatus = memstatus;
    }
    public String getAcceptorType() {
        return AcceptorType;
    }

    public void setAcceptorType(String acceptorType) {
        AcceptorType = acceptorType;
    }

    public String getCoinType() {
        return coinType;
    }

    public void setCoinType(String coinType) {
        // Stores the argument as given, null included.
        this.coinType = coinType;
    }
}
