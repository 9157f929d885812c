/*
 * Holds one entry of a task listing as plain string fields and converts it into a SkillListBean2
 * through toSkillListBean2. Every value is kept as a String with no parsing or checking, including
 * numeric-looking ones such as Price, Distance and SellNum, and each starts as null until it is
 * set.
 */
package com.norvozo.app.beans;

public class TaskListBean {
    /**
     * These fields are public, so code can write them directly without the setters; the setters
     * add no logic, so either path stores the same value.
     */
    public String Address;
    public String ImageUrl;
    public String Distance;
    public String Image;
    public String MemberId;
    public String Price;
    public String Time;
    public String Nickname;
    public String Unit;
    public String PartId;
    public String Title;
    public String MemPhoto;
    public String Labels;
    public String Position;
    public String Describes;
    public String TaskNum;
    public String ReadNum;
    public String Job;
    public String IsSkiiAuth;
    public String SellNum;  //成交量
    public String MemberRemark;

    public String getAddress() {
        return Address;
    }

    public String getDescribes() {
        return Describes;
    }

    public String getDistance() {
        return Distance;
    }

    public String getImage() {
        return Image;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getIsSkiiAuth() {
        return IsSkiiAuth;
    }

    public String getJob() {
        return Job;
    }

    public String getLabels() {
        return Labels;
    }

    public String getMemPhoto() {
        return MemPhoto;
    }

    public String getMemberId() {
        return MemberId;
    }

    public String getPartId() {
        return PartId;
    }

    public String getPosition() {
        return Position;
    }

    public String getPrice() {
        return Price;
    }


    public String getSellNum() {
        return SellNum;
    }

    public String getTime() {
        return Time;
    }

    public String getTitle() {
        return Title;
    }

    public String getUnit() {
        return Unit;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setDescribes(String describes) {
        Describes = describes;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }

    public void setImage(String image) {
        Image = image;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setIsSkiiAuth(String isSkiiAuth) {
        IsSkiiAuth = isSkiiAuth;
    }

    public void setJob(String job) {
        Job = job;
    }

    public void setLabels(String labels) {
        Labels = labels;
    }

    public void setMemPhoto(String memPhoto) {
        MemPhoto = memPhoto;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public void setPartId(String partId) {
        PartId = partId;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public void setPrice(String price) {
        Price = price;
    }


    public void setSellNum(String sellNum) {
        SellNum = sellNum;
    }

    public void setTime(String time) {
        Time = time;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    /**
     * Builds a SkillListBean2 from fifteen of these fields, passing each value as it stands, nulls
     * included. The arguments are matched by position, so this order must follow that
     * constructor's parameter order. Image, Position, Describes, TaskNum, ReadNum and SellNum are
     * not passed on.
     */
    public SkillListBean2 toSkillListBean2() {

        return new SkillListBean2(PartId, Title, ImageUrl, Job, MemPhoto, Nickname, Time, Distance, Labels, Price, Unit, Address, MemberRemark ,MemberId,IsSkiiAuth);
    }
}
