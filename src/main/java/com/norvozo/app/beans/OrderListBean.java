/*
 * Holds one order as plain data, with accessors that store and return values unchanged and no
 * parsing or checks. Unlike OrderDetailBean it declares a constructor, so Java adds no no-argument
 * one: every instance is built through that constructor, and the remaining fields are filled by
 * setters afterwards. Several fields share names with OrderDetailBean but use other types here:
 * CouldCancel, ShowCancel and CanChange are ints, and the base-skill flag is a Boolean object that
 * can be null. Fields without a starting value are null, or 0 for the ints, until set.
 */
package com.norvozo.app.beans;

import java.util.List;

public class OrderListBean {
    private String Buyer;// 买方充电号
    private String Seller;// 卖方充电号
    private String OrderId;
    /**
     * Public as well as having accessors, so it can change without setOppositeMemeberId being
     * called.
     */
    public String OppositeMemeberId;
    private String PartType;
    private String PartId;
    private String ImageUrl;
    /**
     * A String, not a boolean, so callers compare its text themselves.
     */
    private String isCarSkill;
    private String Title;
    private String price;
    private String priceType;
    private String PriceStr;
    private String unit;//服务时长
    /**
     * 0 until setServerCount runs, so an unset count reads the same as zero.
     */
    private int serverCount;//服务次数
    private String SkillPrice;
    private String PayPrice;
    private String OrderStatus;
    private String CreateTime;
    private String StatusName;
    private String AuthorsName;
    /**
     * Public and starts as "", so it is non-null unless null is assigned directly or through
     * setMemberRemark.
     */
    public String MemberRemark = "";
    private String LastPay;
    /**
     * An int here but a String in OrderDetailBean; 0 when never set, as is ShowCancel below.
     */
    private int CouldCancel;//是否关闭
    private int ShowCancel;//是否撤销采购:
    private String IsBuyer;//是否是购买者
    private String skillerPhoto;//技能头像
    private String AccptNickname;
    /**
     * Has no starting value and is null until set, unlike OrderDetailBean where it starts as "1".
     */
    private String Memstatus;
    private String Destination;//目的地
    private String OvergameTime;//预计结束时间
    private String CarStartTime;//用车时间
    private String acceptMemberPhoto;//承接人头像
    private String acceptMemberAuth;
    private String Phone;//电话
    private String Nickname;
    private String IsPurchase;
    private String IsSurePrice;
    private String memberId;
    private String skillTypeId;
    private String memberAuth;
    /**
     * No starting value here, so getCoinType returns null until set, unlike the "" start in
     * OrderDetailBean.
     */
    private String coinType;
    private String madePrice;
    private String madeId;
    /**
     * Stored by reference: getPeriodValue returns the same List object given to setPeriodValue, or
     * null if none was given.
     */
    private List<SkillStageBean> PeriodValue;
    /**
     * A Boolean object, so it is null until set; a caller writing if (bean.getBaseSkill()) unboxes
     * it and throws NullPointerException when it was never set.
     */
    private Boolean isBaseSkill;
    /**
     * An int, while OrderDetailBean holds CanChange as a String.
     */
    private int CanChange;
    private String ContactPhone;

    public String getContactPhone() {
        return ContactPhone;
    }

    public void setContactPhone(String contactPhone) {
        ContactPhone = contactPhone;
    }

    public int getCanChange() {
        return CanChange;
    }

    public void setCanChange(int canChange) {
        CanChange = canChange;
    }

    /**
     * Returns the Boolean as stored, which may be null.
     */
    public Boolean getBaseSkill() {
        return isBaseSkill;
    }

    public void setBaseSkill(Boolean baseSkill) {
        isBaseSkill = baseSkill;
    }

    public String getMemberAuth() {
        return memberAuth;
    }

    public void setMemberAuth(String memberAuth) {
        this.memberAuth = memberAuth;
    }

    public String getSkillTypeId() {
        return skillTypeId;
    }

    public void setSkillTypeId(String skillTypeId) {
        this.skillTypeId = skillTypeId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getAcceptMemberAuth() {
        return acceptMemberAuth;
    }

    public void setAcceptMemberAuth(String acceptMemberAuth) {
        this.acceptMemberAuth = acceptMemberAuth;
    }

    public String getAcceptMemberPhoto() {
        return acceptMemberPhoto;
    }

    public void setAcceptMemberPhoto(String acceptMemberPhoto) {
        this.acceptMemberPhoto = acceptMemberPhoto;
    }

    public String getDestination() {
        return Destination;
    }

    public void setDestination(String destination) {
        Destination = destination;
    }

    public String getOvergameTime() {
        return OvergameTime;
    }

    public void setOvergameTime(String overgameTime) {
        OvergameTime = overgameTime;
    }

    public String getCarStartTime() {
        return CarStartTime;
    }

    public void setCarStartTime(String carStartTime) {
        CarStartTime = carStartTime;
    }

    public String getAccptNickname() {
        return AccptNickname;
    }

    public void setAccptNickname(String accptNickname) {
        AccptNickname = accptNickname;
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

    public String getMemstatus() {
        return Memstatus;
    }

    public void setMemstatus(String memstatus) {
        Memstatus = memstatus;
    }

    public String getIsPurchase() {
        return IsPurchase;
    }

    public void setIsPurchase(String isPurchase) {
        IsPurchase = isPurchase;
    }

    public String getPriceStr() {
        return PriceStr;
    }

    public void setPriceStr(String priceStr) {
        PriceStr = priceStr;
    }

    public int getCouldCancel() {
        return CouldCancel;
    }

    public void setCouldCancel(int couldCancel) {
        CouldCancel = couldCancel;
    }

    public String getLastPay() {
        return LastPay;
    }

    public void setLastPay(String lastPay) {
        LastPay = lastPay;
    }

    public String getSkillPrice() {
        return SkillPrice;
    }

    public void setSkillPrice(String skillPrice) {
        SkillPrice = skillPrice;
    }

    public String getMemberRemark() {
        return MemberRemark;
    }

    public void setMemberRemark(String memberRemark) {
        MemberRemark = memberRemark;
    }

    public String getIsBuyer() {
        return IsBuyer;
    }

    public void setIsBuyer(String isBuyer) {
        IsBuyer = isBuyer;
    }

    public String getIsSurePrice() {
        return IsSurePrice;
    }

    public void setIsSurePrice(String isSurePrice) {
        IsSurePrice = isSurePrice;
    }

    public String getSkillerPhoto() {
        return skillerPhoto;
    }

    public void setSkillerPhoto(String skillerPhoto) {
        this.skillerPhoto = skillerPhoto;
    }

    public int getShowCancel() {
        return ShowCancel;
    }

    public void setShowCancel(int showCancel) {
        ShowCancel = showCancel;
    }

    /**
     * Assigns eight fields from its arguments; every other field keeps its starting value or
     * default, so for example PartId and price stay null until their setters run.
     */
    public OrderListBean(String orderId, String partType, String imageUrl, String title, String payPrice, String orderStatus, String createTime, String statusName, String authorsName) {
        OrderId = orderId;
        PartType = partType;
        ImageUrl = imageUrl;
        Title = title;
        PayPrice = payPrice;
        OrderStatus = orderStatus;
        CreateTime = createTime;
        StatusName = statusName;
    }

    public String getIsCarSkill() {
        return isCarSkill;
    }

    public void setIsCarSkill(String isCarSkill) {
        this.isCarSkill = isCarSkill;
    }

    public String getAuthorsName() {
        return AuthorsName;
    }

    public void setAuthorsName(String authorsName) {
        AuthorsName = authorsName;
    }

    public String getBuyer() {
        return Buyer;
    }

    public void setBuyer(String buyer) {
        Buyer = buyer;
    }

    public String getSeller() {
        return Seller;
    }

    public void setSeller(String seller) {
        Seller = seller;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getServerCount() {
        return serverCount;
    }

    public void setServerCount(int serverCount) {
        this.serverCount = serverCount;
    }

    public String getPayPrice() {
        return PayPrice;
    }

    public void setPayPrice(String payPrice) {
        PayPrice = payPrice;
    }

    public String getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        OrderStatus = orderStatus;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public List<SkillStageBean> getPeriodValue() {
        return PeriodValue;
    }

    /**
     * Keeps the given list itself, not a copy, so later changes to that list show through
     * getPeriodValue.
     */
    public void setPeriodValue(List<SkillStageBean> periodValue) {
        PeriodValue = periodValue;
    }

    public String getCoinType() {
        return coinType;
    }

    /**
     * Stores the argument as given; null is accepted.
     */
    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    public String getOppositeMemeberId() {
        return OppositeMemeberId;
    }

    public void setOppositeMemeberId(String oppositeMemeberId) {
        OppositeMemeberId = oppositeMemeberId;
    }

    public String getMadePrice() {
        return madePrice;
    }

    public void setMadePrice(String madePrice) {
        this.madePrice = madePrice;
    }

    public String getMadeId() {
        return madeId;
    }

    public void setMadeId(String madeId) {
        this.madeId = madeId;
    }
}
