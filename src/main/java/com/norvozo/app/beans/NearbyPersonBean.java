/*
 * Holds one person's profile as strings, mixing public fields read directly with private fields
 * reached only through accessors. Three constructors fill it: an empty one, one taking nine values
 * by position, and one copying from a SkillListBean. Unset fields keep their initializer, which is
 * "" for Sex, Job, Address, describe, photoDescribe and lables and null for the rest.
 */
package com.norvozo.app.beans;

public class NearbyPersonBean {
    public String UserId;
    public String MemberId;
    public String Nickname;
    public String ImageUrl;
    public String SkillNum;
    public String SellNum;
    /**
     * SellNum and Sellnum are two distinct fields that differ only in case, each with its own
     * getter and setter, so writing one never changes the other.
     */
    public String Sellnum;
    public String TaskNum;
    public String Introduce;
    private String IsNearPeople;
    public String IsCollect;//是否收藏
    /**
     * Starts as "", so getSex gives empty text, not null, when no value was set.
     */
    private String Sex = "";
    public String Phone;
    public String Memstatus;
    public String Createtime;
    public String IsSkiiAuth;
    public String IsParter;
    public String DynamicAddress;
    public String Labels;
    public String MemberRemark;
    public String LoginTime;
    public String Job = "";
    private String memberAuth;

    /**
     * Address is public and starts as "", so direct reads and getAddress both see empty text
     * before assignment.
     */
    public String Address = "";

    private String describe = "";

    private String photoDescribe = "";

    /**
     * Range and DistanceMap have no initializer and read as null until set.
     */
    private String Range;

    private String DistanceMap;

    /**
     * lables is separate from the public Labels field, so getLables and getLabels read different
     * values.
     */
    private String lables = "";

    /**
     * Distance is public yet also has getDistance and setDistance, and both routes touch the same
     * field.
     */
    public String Distance;


    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getCreatetime() {
        return Createtime;
    }

    public void setCreatetime(String createtime) {
        Createtime = createtime;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        Distance = distance;
    }

    public String getDistanceMap() {
        return DistanceMap;
    }

    public void setDistanceMap(String distanceMap) {
        DistanceMap = distanceMap;
    }

    public String getDynamicAddress() {
        return DynamicAddress;
    }

    public void setDynamicAddress(String dynamicAddress) {
        DynamicAddress = dynamicAddress;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getIntroduce() {
        return Introduce;
    }

    public void setIntroduce(String introduce) {
        Introduce = introduce;
    }

    public String getIsCollect() {
        return IsCollect;
    }

    public void setIsCollect(String isCollect) {
        IsCollect = isCollect;
    }

    public String getIsNearPeople() {
        return IsNearPeople;
    }

    public void setIsNearPeople(String isNearPeople) {
        IsNearPeople = isNearPeople;
    }

    public String getIsParter() {
        return IsParter;
    }

    public void setIsParter(String isParter) {
        IsParter = isParter;
    }

    public String getIsSkiiAuth() {
        return IsSkiiAuth;
    }

    public void setIsSkiiAuth(String isSkiiAuth) {
        IsSkiiAuth = isSkiiAuth;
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

    public String getLables() {
        return lables;
    }

    public void setLables(String lables) {
        this.lables = lables;
    }

    public String getLoginTime() {
        return LoginTime;
    }

    public void setLoginTime(String loginTime) {
        LoginTime = loginTime;
    }

    public String getMemberAuth() {
        return memberAuth;
    }

    public void setMemberAuth(String memberAuth) {
        this.memberAuth = memberAuth;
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

    public String getMemstatus() {
        return Memstatus;
    }

    public void setMemstatus(String memstatus) {
        Memstatus = memstatus;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getPhotoDescribe() {
        return photoDescribe;
    }

    public void setPhotoDescribe(String photoDescribe) {
        this.photoDescribe = photoDescribe;
    }

    public String getRange() {
        return Range;
    }

    public void setRange(String range) {
        Range = range;
    }

    public String getSellNum() {
        return SellNum;
    }

    public void setSellNum(String sellNum) {
        SellNum = sellNum;
    }

    public String getSellnum() {
        return Sellnum;
    }

    public void setSellnum(String sellnum) {
        Sellnum = sellnum;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getSkillNum() {
        return SkillNum;
    }

    public void setSkillNum(String skillNum) {
        SkillNum = skillNum;
    }

    public String getTaskNum() {
        return TaskNum;
    }

    public void setTaskNum(String taskNum) {
        TaskNum = taskNum;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    /**
     * Sets nine fields by position and leaves the rest at their defaults. Order matters: new
     * NearbyPersonBean("1", "n", "u", "j", "3", "5", "t", "2.4", "7") gives SkillNum "3", TaskNum
     * "5", Distance "2.4" and SellNum "7".
     */
    public NearbyPersonBean(String memberId, String nickname, String imageUrl,
                            String job, String skillNum, String taskNum,
                            String introduce, String distance,
                            String sellNum) {
        // super() calls Object's constructor, the same as Java would do implicitly.
        super();
        MemberId = memberId;
        Nickname = nickname;
        ImageUrl = imageUrl;
        Job = job;
        SkillNum = skillNum;
        TaskNum = taskNum;
        Introduce = introduce;
        Distance = distance;
        SellNum = sellNum;
    }

    /**
     * Copies from a SkillListBean with crossed names: SkillNum takes bean.Sellnum, TaskNum takes
     * bean.SkillNum and Introduce takes bean.Title, while SellNum takes bean.SellNum. A null bean
     * throws NullPointerException at the first read.
     */
    public NearbyPersonBean(SkillListBean bean) {
        super();
        MemberId = bean.MemberId;
        Nickname = bean.Nickname;
        ImageUrl = bean.ImageUrl;
        // Job takes bean.Job as is, replacing the "" default even when that value is null.
        Job = bean.Job;
        SkillNum = bean.Sellnum;
        SellNum = bean.SellNum;
        TaskNum = bean.SkillNum;
        Introduce = bean.Title;
        Distance = bean.Distance;
    }
    /**
     * Declaring the other constructors removes Java's implicit no-argument one, so this explicit
     * version is what allows new NearbyPersonBean() with every field at its default.
     */
    public NearbyPersonBean() {
        super();
    }

}
