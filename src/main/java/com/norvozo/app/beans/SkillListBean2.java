/*
 * Holds a reduced skill listing entry of fifteen strings, each a public field with a matching
 * getter and setter. The single constructor fills every field at once. toString prints every field
 * in a fixed order, and a null field shows as the text null inside the quotes.
 */
package com.norvozo.app.beans;

public class SkillListBean2 {

    public String PartId;
    public String Title;
    public String ImageUrl;
    public String Job;
    public String MemPhoto;
    public String Nickname;
    public String Time;
    public String Distance;
    public String Labels;
    public String Price;
    public String Unit;
    public String Address;
    public String MemberRemark;
    public String MemberId;
    public String IsSkiiAuth;



    /**
     * All arguments are positional strings, so swapping two at a call site still compiles. The
     * order is partId, title, imageUrl, job, memPhoto, nickname, time, distance, labels, price,
     * unit, address, memberRemark, memberId, isSkiiAuth. Because this is the only constructor, the
     * class has no no-argument constructor, and every instance must be built through it.
     */
    public SkillListBean2(String partId, String title, String imageUrl, String job,
                          String memPhoto, String nickname, String time, String distance,
                          String labels, String price, String unit, String address,
                          String memberRemark,String memberId,String isSkiiAuth) {
        PartId = partId;
        Title = title;
        ImageUrl = imageUrl;
        Job = job;
        MemPhoto = memPhoto;
        Nickname = nickname;
        Time = time;
        Distance = distance;
        Labels = labels;
        Price = price;
        Unit = unit;
        Address = address;
        MemberRemark = memberRemark;
        // The this prefix is optional here, because the parameter names differ from the field
        // names in letter case, the same as in the plain assignments above.
        this.MemberId=memberId;
        this.IsSkiiAuth=isSkiiAuth;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getJob() {
        return Job;
    }

    public void setJob(String job) {
        Job = job;
    }

    public String getLabels() {
        return Labels;
    }

    public void setLabels(String labels) {
        Labels = labels;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getMemberRemark() {
        return MemberRemark;
    }

    public void setMemberRemark(String memberRemark) {
        MemberRemark = memberRemark;
    }

    public String getMemPhoto() {
        return MemPhoto;
    }

    public void setMemPhoto(String memPhoto) {
        MemPhoto = memPhoto;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public String getPartId() {
        return PartId;
    }

    public void setPartId(String partId) {
        PartId = partId;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getIsSkiiAuth() {
        return IsSkiiAuth;
    }

    public void setIsSkiiAuth(String isSkiiAuth) {
        IsSkiiAuth = isSkiiAuth;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation, so a null field prints as null between the quotes, for
        // example Title='null'. IsSkiiAuth is printed before MemberId, the reverse of the field
        // and constructor order.
        return "SkillListBean2{" +
                "PartId='" + PartId + '\'' +
                ", Title='" + Title + '\'' +
                ", ImageUrl='" + ImageUrl + '\'' +
                ", Job='" + Job + '\'' +
                ", MemPhoto='" + MemPhoto + '\'' +
                ", Nickname='" + Nickname + '\'' +
                ", Time='" + Time + '\'' +
                ", Distance='" + Distance + '\'' +
                ", Labels='" + Labels + '\'' +
                ", Price='" + Price + '\'' +
                ", Unit='" + Unit + '\'' +
                ", Address='" + Address + '\'' +
                ", MemberRemark='" + MemberRemark + '\'' +
                ", IsSkiiAuth='" + IsSkiiAuth +'\''+
                ", MemberId='" + MemberId + '\'' +
                '}';
    }
}
