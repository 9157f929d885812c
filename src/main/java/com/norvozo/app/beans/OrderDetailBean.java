/*
 * Carries the fields of one order as plain data: each setter stores its argument as given and each
 * getter returns the field unchanged, with no parsing, checks or derived values. Prices, rates,
 * counts and flags are held as Strings or ints, so any arithmetic or comparison on them happens in
 * the code that reads the bean. Several fields are public as well as having accessors, so they can
 * change without any setter being called. No field depends on another and no call order is needed.
 * Fields left unset are null for objects, 0 for ints and false for the boolean, except the ones
 * given a starting value here.
 */
package com.norvozo.app.beans;

import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-argument one, and a new instance holds
 * only the declared starting values and defaults until setters run.
 */
public class OrderDetailBean {
    /**
     * Held as a String here, while OrderListBean keeps its CanChange as an int, so moving the
     * value between the two beans needs a conversion.
     */
    private String CanChange;//当前显示是否新订单还是补充订单
    private String OrderNo;
    private String OrderId;
    private String PartType;
    private String SkillId;
    /**
     * Starts as an empty string rather than null, so getServiceType returns "" when no setter has
     * run; setServiceType(null) still replaces it with null.
     */
    private String ServiceType = "";//服务类型
    /**
     * Same empty-string start as ServiceType, and the two are stored independently.
     */
    private String serviceContent = "";
    private String PartId;
    private String CreateTime;
    private String ImageUrl;
    private String Title;
    /**
     * Price and PriceStr are separate fields; setting one never updates the other.
     */
    private String Price;
    private String PriceStr;
    private String Unit;
    /**
     * Starts as "" and is never parsed here, so code that turns it into a number must handle the
     * empty case, for example Double.parseDouble("") throws NumberFormatException.
     */
    private String CounponPrice = "";//优惠券金额
    private String SkillPrice;
    /**
     * SkillsRate and SkillsRatePrice are stored independently; the bean never computes one from
     * the other or from SkillPrice.
     */
    private String SkillsRate;//技能服务费比例
    private String SkillsRatePrice;//技能服务费
    /**
     * Stored as given; nothing here checks it against Price, CounponPrice or TotlePrice.
     */
    private String PayPrice;
    private String OrderStatus;
    private String StatusName;
    private String CouldCancel;
    private String ShowCancel;
    /**
     * Public and also reachable through getMemberId and setMemberId; both paths use the same
     * field, so a direct write skips the setter.
     */
    public String MemberId;
    private String Complaint;
    private String Num;
    private String AuthorsName;
    private String AuthorsPhone;
    private String TotlePrice;
    private String IsBuyer;//是否是购买者
    /**
     * Public like MemberId, and read and written by getOppositeMemeberId and setOppositeMemeberId
     * under the same spelling.
     */
    public String OppositeMemeberId;//对方ID
    private String IsComment;
    private String AuthorPhoto;
    private String ContactPhone;
    private String LastPay;
    private String IsSure;
    private String IsSurePrice;//是否确认价格
    /**
     * Starts as "", so an unset value and one set to "" look the same to callers.
     */
    private String SurplusTimes = "";
    private String Isdeal;
    private String IsComplete;
    /**
     * Public, so it can change without setBangId being called.
     */
    public String BangId;
    private String CarStartTime;//用车时间
    private String StartPoint;//出发点
    private String Destination;//目的地
    private String OvergameTime;//预计结束时间
    private String StartTime;//预约时间
    /**
     * The accessors are isBaseSkill and setBaseSkill, so bean-style property lookup sees this as
     * the property baseSkill, not IsBaseSkill; it is false until set.
     */
    private boolean IsBaseSkill;//是否基础技能
    private String OnComplaint;
    private String OrderRemark;//用户备注
    private String IsBuyComment;// 购买方是否评论
    public String SkillerPhotoImage;//接单用户头像
    private String AnotherName;
    private String AnotherPhone;
    private String AccptPhoto;
    private String AccptNickname;
    /**
     * An int, so it reads 0 both when never set and when set to 0.
     */
    private int IsCallShow;//是否显示立即联系
    /**
     * Public, like Phone and Nickname below, each also having a getter and setter.
     */
    public String Photo;
    /**
     * No access modifier, so any class in com.norvozo.app.beans can read or change it without the
     * accessors.
     */
    String memberAuth;
    public String Phone;
    public String Nickname;
    /**
     * Null until setCommentList runs; the getter hands back the same List object that was passed
     * in, so changes made through either reference appear in both.
     */
    private List<CommentListBean> CommentList;
    /**
     * Handled like CommentList: stored by reference and null until set.
     */
    private List<SkillStageBean> PeriodValue;
    /**
     * Starts as "1", whereas Memstatus in OrderListBean has no starting value and is null until
     * set.
     */
    private String Memstatus = "1";
    /**
     * Lower-case field behind getIsModify and setIsModify; 0 when never set.
     */
    private int isModify;
    private String acceptMemberPhoto;
    private String acceptMemberAuth;
    /**
     * IsCloseOrder, sureNum and serverCount are ints that read 0 until set, so an unset value
     * cannot be told apart from a real 0.
     */
    private int IsCloseOrder;
    private int sureNum;
    private int serverCount;
    private String sureStatus;
    private String replenishRemark;//备注
    private String otherCommentStatus;
    private String commentStatus;
    private String skillSureContent;//确认内容
    private String madePrice;
    private String madeId;
    /**
     * Starts as "" rather than null, as does coinType below.
     */
    private String newCommontStatus = "";//评论状态
    private String coinType = "";//币种
    /**
     * Public with a "" starting value, so a null appears only if one is assigned directly or
     * passed to setMemberRemark.
     */
    public String MemberRemark = "";

    public String getCounponPrice() {
        return CounponPrice;
    }
    public void setCounponPrice(String counponPrice) {
        CounponPrice = counponPrice;
    }

    public String getSurplusTimes() {
        return SurplusTimes;
    }

    public void setSurplusTimes(String surplusTimes) {
        SurplusTimes = surplusTimes;
    }

    public String getMemstatus() {
        return Memstatus;
    }

    public void setMemstatus(String memstatus) {
        Memstatus = memstatus;
    }
    public String getServiceType() {
        return ServiceType;
    }

    public void setServiceType(String serviceType) {
        ServiceType = serviceType;
    }

    public String getServiceContent() {
        return serviceContent;
    }

    public void setServiceContent(String serviceContent) {
        this.serviceContent = serviceContent;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }
    public String getSkillsRate() {
        return SkillsRate;
    }

    public void setSkillsRate(String skillsRate) {
        SkillsRate = skillsRate;
    }

    public String getSkillsRatePrice() {
        return SkillsRatePrice;
    }

    public void setSkillsRatePrice(String skillsRatePrice) {
        SkillsRatePrice = skillsRatePrice;
    }

    public String getPhoto() {
        return Photo;
    }

    public void setPhoto(String photo) {
        Photo = photo;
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

    /**
     * Returns null if setCommentList was never called; callers iterating it must check first.
     */
    public List<CommentListBean> getCommentList() {
        return CommentList;
    }

    public void setCommentList(List<CommentListBean> commentList) {
        CommentList = commentList;
    }

    public List<SkillStageBean> getPeriodValue() {
        return PeriodValue;
    }

    public void setPeriodValue(List<SkillStageBean> periodValue) {
        PeriodValue = periodValue;
    }

    public String getAccptNickname() {
        return AccptNickname;
    }

    public void setAccptNickname(String accptNickname) {
        AccptNickname = accptNickname;
    }

    public String getAccptPhoto() {
        return AccptPhoto;
    }

    public void setAccptPhoto(String accptPhoto) {
        AccptPhoto = accptPhoto;
    }

    public int getIsCallShow() {
        return IsCallShow;
    }
    public void setIsCallShow(int isCallShow) {
        IsCallShow = isCallShow;
    }
    public String getAnotherName() {
        return AnotherName;
    }

    public void setAnotherName(String anotherName) {
        AnotherName = anotherName;
    }

    public String getAnotherPhone() {
        return AnotherPhone;
    }

    public void setAnotherPhone(String anotherPhone) {
        AnotherPhone = anotherPhone;
    }

    public String getIsBuyComment() {
        return IsBuyComment;
    }

    public void setIsBuyComment(String isBuyComment) {
        IsBuyComment = isBuyComment;
    }

    public String getOrderRemark() {
        return OrderRemark;
    }

    public void setOrderRemark(String orderRemark) {
        OrderRemark = orderRemark;
    }

    public String getOnComplaint() {
        return OnComplaint;
    }

    public void setOnComplaint(String onComplaint) {
        OnComplaint = onComplaint;
    }

    /**
     * The is- prefix matches the primitive boolean field; it returns false until
     * setBaseSkill(true) is called.
     */
    public boolean isBaseSkill() {
        return IsBaseSkill;
    }

    public void setBaseSkill(boolean baseSkill) {
        IsBaseSkill = baseSkill;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getCarStartTime() {
        return CarStartTime;
    }

    public void setCarStartTime(String carStartTime) {
        CarStartTime = carStartTime;
    }

    public String getStartPoint() {
        return StartPoint;
    }

    public void setStartPoint(String startPoint) {
        StartPoint = startPoint;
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

    public String getCouldCancel() {
        return CouldCancel;
    }

    public void setCouldCancel(String couldCancel) {
        CouldCancel = couldCancel;
    }

    public String getBangId() {
        return BangId;
    }

    public void setBangId(String bangId) {
        BangId = bangId;
    }
    public String getIsComplete() {
        return IsComplete;
    }

    public void setIsComplete(String isComplete) {
        IsComplete = isComplete;
    }

    public String getIsdeal() {
        return Isdeal;
    }

    public void setIsdeal(String isdeal) {
        Isdeal = isdeal;
    }

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    public String getPartType() {
        return PartType;
    }

    public void setPartType(String partType) {
        PartType = partType;
    }

    public String getSkillId() {
        return SkillId;
    }

    public void setSkillId(String skillId) {
        SkillId = skillId;
    }

    public String getPartId() {
        return PartId;
    }

    public void setPartId(String partId) {
        PartId = partId;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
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
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getPriceStr() {
        return PriceStr;
    }

    public void setPriceStr(String priceStr) {
        PriceStr = priceStr;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getSkillPrice() {
        return SkillPrice;
    }

    public void setSkillPrice(String skillPrice) {
        SkillPrice = skillPrice;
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

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public String getComplaint() {
        return Complaint;
    }

    public void setComplaint(String complaint) {
        Complaint = complaint;
    }

    public String getNum() {
        return Num;
    }

    public void setNum(String num) {
        Num = num;
    }

    public String getAuthorsName() {
        return AuthorsName;
    }

    public void setAuthorsName(String authorsName) {
        AuthorsName = authorsName;
    }

    public String getAuthorsPhone() {
        return AuthorsPhone;
    }

    public void setAuthorsPhone(String authorsPhone) {
        AuthorsPhone = authorsPhone;
    }

    public String getTotlePrice() {
        return TotlePrice;
    }

    public void setTotlePrice(String totlePrice) {
        TotlePrice = totlePrice;
    }

    public String getMemberRemark() {
        return MemberRemark;
    }

    /**
     * Accepts null, which replaces the "" starting value.
     */
    public void setMemberRemark(String memberRemark) {
        MemberRemark = memberRemark;
    }

    public String getIsBuyer() {
        return IsBuyer;
    }

    public void setIsBuyer(String isBuyer) {
        IsBuyer = isBuyer;
    }

    public String getOppositeMemeberId() {
        return OppositeMemeberId;
    }

    public void setOppositeMemeberId(String oppositeMemeberId) {
        OppositeMemeberId = oppositeMemeberId;
    }

    public String getIsComment() {
        return IsComment;
    }

    public void setIsComment(String isComment) {
        IsComment = isComment;
    }

    public String getAuthorPhoto() {
        return AuthorPhoto;
    }

    public void setAuthorPhoto(String authorPhoto) {
        AuthorPhoto = authorPhoto;
    }

    public String getSkillerPhotoImage() {
        return SkillerPhotoImage;
    }

    public void setSkillerPhotoImage(String skillerPhotoImage) {
        SkillerPhotoImage = skillerPhotoImage;
    }

    public int getServerCount() {
        return serverCount;
    }

    public void setServerCount(int serverCount) {
        this.serverCount = serverCount;
    }

    public String getContactPhone() {
        return ContactPhone;
    }

    public void setContactPhone(String contactPhone) {
        ContactPhone = contactPhone;
    }

    public String getLastPay() {
        return LastPay;
    }

    public void setLastPay(String lastPay) {
        LastPay = lastPay;
    }

    public String getIsSure() {
        return IsSure;
    }

    public void setIsSure(String isSure) {
        IsSure = isSure;
    }

    public String getIsSurePrice() {
        return IsSurePrice;
    }

    public void setIsSurePrice(String isSurePrice) {
        IsSurePrice = isSurePrice;
    }

    public int getIsModify() {
        return isModify;
    }

    public void setIsModify(int isModify) {
        this.isModify = isModify;
    }

    public String getCanChange() {
        return CanChange;
    }

    public void setCanChange(String canChange) {
        CanChange = canChange;
    }

    public String getAcceptMemberPhoto() {
        return acceptMemberPhoto;
    }

    public void setAcceptMemberPhoto(String acceptMemberPhoto) {
        this.acceptMemberPhoto = acceptMemberPhoto;
    }

    public String getAcceptMemberAuth() {
        return acceptMemberAuth;
    }

    public void setAcceptMemberAuth(String acceptMemberAuth) {
        this.acceptMemberAuth = acceptMemberAuth;
    }

    /**
     * Returns the package-visible field, which null until setMemberAuth or a same-package class
     * assigns it.
     */
    public String getMemberAuth() {
        return memberAuth;
    }

    public void setMemberAuth(String memberAuth) {
        this.memberAuth = memberAuth;
    }

    public int getSureNum() {
        return sureNum;
    }

    public void setSureNum(int sureNum) {
        this.sureNum = sureNum;
    }

    public String getSureStatus() {
        return sureStatus;
    }

    public void setSureStatus(String sureStatus) {
        this.sureStatus = sureStatus;
    }

    public String getReplenishRemark() {
        return replenishRemark;
    }

    public void setReplenishRemark(String replenishRemark) {
        this.replenishRemark = replenishRemark;
    }

    public int getIsCloseOrder() {
        return IsCloseOrder;
    }

    public void setIsCloseOrder(int isCloseOrder) {
        IsCloseOrder = isCloseOrder;
    }

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public String getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(String commentStatus) {
        this.commentStatus = commentStatus;
    }

    public String getOtherCommentStatus() {
        return otherCommentStatus;
    }

    public void setOtherCommentStatus(String otherCommentStatus) {
        this.otherCommentStatus = otherCommentStatus;
    }

    public String getSkillSureContent() {
        return skillSureContent;
    }

    public void setSkillSureContent(String skillSureContent) {
        this.skillSureContent = skillSureContent;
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

    public String getShowCancel() {
        return ShowCancel;
    }

    public void setShowCancel(String showCancel) {
        ShowCancel = showCancel;
    }

    public String getNewCommontStatus() {
        return newCommontStatus;
    }

    /**
     * Accepts any String including null; there is no check against a set of known statuses.
     */
    public void setNewCommontStatus(String newCommontStatus) {
        this.newCommontStatus = newCommontStatus;
    }

    public String getCoinType() {
        return coinType;
    }

    /**
     * Stores the argument as given, so passing null replaces the "" starting value.
     */
    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }
}
