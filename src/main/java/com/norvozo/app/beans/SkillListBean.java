/*
 * Carries the fields of one skill listing entry as strings. Most fields are public and also have
 * getters and setters that read or write them directly, so callers may use either route.
 * ServwayList is the only list-valued field and is held by reference. No method copies, validates
 * or converts any value, so numeric-looking values such as Price, Distance or CommentCount stay
 * text for callers to parse.
 */
package com.norvozo.app.beans;

import java.util.List;

public class SkillListBean {

    /**
     * Kept as text alongside Unit. A value must be parsed before any arithmetic, and a null or
     * empty string is stored as given.
     */
    public String Price;
    public String Describe;
    public String Job;
    public String MemPhoto;
    public String Nickname;
    public String Unit;
    public String SkillNum;
    public String IsParter;
    public String Address;
    public String MemberRemark;
    /**
     * Private, unlike most neighbours, so outside code reaches it only through getCommentCount and
     * setCommentCount.
     */
    private String CommentCount;
    /**
     * Lower-case, unlike the other fields. Its getter sits here, but setSerange comes much later
     * in the class.
     */
    private String serange;
    public String Labels;
    public String Upcount;
    public String PartId;
    public String Position;
    public String MemberId;
    public String Title;
    /**
     * A plain string with no unit attached. DistanceMap further down is a separate field with its
     * own accessors, and setting one leaves the other unchanged.
     */
    public String Distance;
    public String Phone;
    public String IsUp;
    /**
     * Private, so it is read and written only through getIsAttention and setIsAttention.
     */
    private String IsAttention;
    public String IsCollect;

    public String getSerange() {
        return serange;
    }

    public String IsSkiiAuth;
    public String Createtime;
    public String ImageUrl;
    public String Content;
    /**
     * Has no getter or setter in this class, so it is read and written only as a public field.
     */
    public String Time;
    public String EndTime;
    private String  memberAuth;
    public String PartType;

    /**
     * Returns IsOverTime as assigned. The class has no setter for it, so the value changes only
     * through direct assignment to the public field.
     */
    public String getIsOverTime() {
        return IsOverTime;
    }

    //是否已超过时间
    public String IsOverTime;
    private String PositionTitle;

    public String getIsRecommend() {
        return IsRecommend;
    }

    // Does not store the value.
    public void setIsRecommend(String isRecommend) {
    }

    /**
     * The value changes only when the public field is assigned directly. getIsRecommend returns
     * that value, or null if it was never assigned.
     */
    public String IsRecommend ;
    public String LoginTime;

    /**
     * Sellnum and SellNum further down differ only in letter case, so they are two separate
     * fields. Each has its own getter and setter, and writing one leaves the other as it was.
     */
    public String getSellnum() {
        return Sellnum;
    }

    public void setSellnum(String sellnum) {
        Sellnum = sellnum;
    }

    public String Sellnum;//已售数

    public String getLoginTime() {
        return LoginTime;
    }

    public void setLoginTime(String loginTime) {
        LoginTime = loginTime;
    }

    public void setSerange(String serange) {
        this.serange = serange;
    }


    public String getIsSkiiAuth() {
        return IsSkiiAuth;
    }

    public void setIsSkiiAuth(String isSkiiAuth) {
        IsSkiiAuth = isSkiiAuth;
    }

    public String getDistanceMap() {
        return DistanceMap;
    }

    public void setDistanceMap(String distanceMap) {
        DistanceMap = distanceMap;
    }

    /**
     * Private and declared after its accessors. It is null until setDistanceMap stores a value.
     */
    private String DistanceMap;

    public String getPositionTitle() {
        return PositionTitle;
    }

    public void setPositionTitle(String positionTitle) {
        PositionTitle = positionTitle;
    }

    public String getPartId() {
        return PartId;
    }

    public void setPartId(String partId) {
        PartId = partId;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String position) {
        Position = position;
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

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }

    public String getCreatetime() {
        return Createtime;
    }

    public void setCreatetime(String createtime) {
        Createtime = createtime;
    }

    public String getDescribe() {
        return Describe;
    }

    public void setDescribe(String describe) {
        Describe = describe;
    }

    public String getIsUp() {
        return IsUp;
    }

    public void setIsUp(String isUp) {
        IsUp = isUp;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    /**
     * Nickname has a setter but no getter, so reads go through the public field.
     */
    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getSkillNum() {
        return SkillNum;
    }

    public void setSkillNum(String skillNum) {
        SkillNum = skillNum;
    }

    public String getIsParter() {
        return IsParter;
    }

    public void setIsParter(String isParter) {
        IsParter = isParter;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getMemberRemark() {
        return MemberRemark;
    }

    public void setMemberRemark(String memberRemark) {
        MemberRemark = memberRemark;
    }

    public String getJob() {
        return Job;
    }

    public void setJob(String job) {
        Job = job;
    }

    public String getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(String commentCount) {
        CommentCount = commentCount;
    }

    public String getMemPhoto() {
        return MemPhoto;
    }

    public void setMemPhoto(String memPhoto) {
        MemPhoto = memPhoto;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show up in
     * this bean.
     */
    public List<String> getServwayList() {
        return ServwayList;
    }

    /**
     * Keeps the caller's list reference. Null is accepted and then returned by getServwayList.
     */
    public void setServwayList(List<String> servwayList) {
        ServwayList = servwayList;
    }

    /**
     * Has no initialiser, so it is null until set, and callers iterating it need a null check
     * first.
     */
    public List<String> ServwayList;

    public String getIsAttention() {
        return IsAttention;
    }

    public void setIsAttention(String isAttention) {
        IsAttention = isAttention;
    }

    public String getPartType() {
        return PartType;
    }

    public void setPartType(String partType) {
        PartType = partType;
    }

    public String getMemberAuth() {
        return memberAuth;
    }

    public void setMemberAuth(String memberAuth) {
        this.memberAuth = memberAuth;
    }

    public String getUpcount() {
        return Upcount;
    }

    public void setUpcount(String upcount) {
        Upcount = upcount;
    }

    public String getIsCollect() {
        return IsCollect;
    }

    public void setIsCollect(String isCollect) {
        IsCollect = isCollect;
    }



    /**
     * TaskNum sits apart from the listing fields above. Like them, it is public and null until
     * assigned.
     */
    public String getTaskNum() {
        return TaskNum;
    }

    public void setTaskNum(String taskNum) {
        TaskNum = taskNum;
    }

    public String TaskNum;

    public String getSellNum() {
        return SellNum;
    }

    public void setSellNum(String sellNum) {
        SellNum = sellNum;
    }

    /**
     * Independent of Sellnum above. Code that reads SellNum sees only values written through
     * setSellNum or direct assignment to this field.
     */
    public String SellNum;
}
