/*
 * Describes one route entry: start and end addresses, a price, a phone number, a nickname, a
 * remark, a member status, a skill id, the opposite member's id, two image fields and CarHarl. All
 * twelve fields are private strings with plain getters and setters. None has a default, so any
 * field that is never set reads null.
 */
package com.norvozo.app.beans;

public class CarRoutelistBean {
    private String CarHarl;
    private String EndAddress;
    private String ImageUrl;
    private String MemberRemark;
    private String Memstatus;
    private String Nickname;
    private String OppositeMemeberId;
    private String Phone;
    /**
     * Price is a string, so it must be null-checked and parsed before any arithmetic.
     */
    private String Price;
    private String SkillId;
    private String SkillerPhotoImage;
    private String StartAddress;


    public String getCarHarl() {
        return CarHarl;
    }

    public String getEndAddress() {
        return EndAddress;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getMemberRemark() {
        return MemberRemark;
    }

    /**
     * Memstatus is text, so callers compare it as a string rather than as a number.
     */
    public String getMemstatus() {
        return Memstatus;
    }

    public String getNickname() {
        return Nickname;
    }

    /**
     * The getter and setter names follow the field spelling OppositeMemeberId exactly, so any code
     * that looks the property up by name must use that same spelling.
     */
    public String getOppositeMemeberId() {
        return OppositeMemeberId;
    }

    public String getPhone() {
        return Phone;
    }

    public String getPrice() {
        return Price;
    }

    public String getSkillId() {
        return SkillId;
    }

    public String getSkillerPhotoImage() {
        return SkillerPhotoImage;
    }

    public String getStartAddress() {
        return StartAddress;
    }

    public void setCarHarl(String carHarl) {
        CarHarl = carHarl;
    }

    public void setEndAddress(String endAddress) {
        EndAddress = endAddress;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setMemberRemark(String memberRemark) {
        MemberRemark = memberRemark;
    }

    public void setMemstatus(String memstatus) {
        Memstatus = memstatus;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public void setOppositeMemeberId(String oppositeMemeberId) {
        OppositeMemeberId = oppositeMemeberId;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public void setSkillId(String skillId) {
        SkillId = skillId;
    }

    public void setSkillerPhotoImage(String skillerPhotoImage) {
        SkillerPhotoImage = skillerPhotoImage;
    }

    public void setStartAddress(String startAddress) {
        StartAddress = startAddress;
    }
}
