/*
 * Describes one entry in the account balance detail. It holds ids for the order, trade, record,
 * skill, content, video, room and group, the paid amounts split by payment channel, the changed
 * and remaining amounts, and several type and flag values. Every value, amounts and flags
 * included, is a String, so callers parse amounts themselves and compare flags as text. A few
 * fields start with a default so they read a known value when never set; the rest start as null.
 */
package com.norvozo.app.beans;

/**
 * @describe：账户余额明细中的数据实体类
 */
public class BalanceDetailBean {
    private String coinType;//币种类型
    /**
     * Defaults to "0". Compare it as text, for example "1".equals(getIsGroupChat()), because the
     * setter accepts any string, including null.
     */
    private String IsGroupChat = "0";//是否是群聊课，0：否，1:是
    /**
     * RoomId and GroupId default to empty strings, so an unset id is "" rather than null. Once a
     * setter has stored null, a "no room" check must test for null as well.
     */
    private String RoomId = "";//群聊房间号
    private String OrderId;//订单id
    private String PayType;//支付类型
    /**
     * LivingType defaults to "0", as IsGroupChat does; this class defines no other values for it.
     */
    private String LivingType = "0";
    private String CID = "";
    /**
     * AcpPayMoney, AlipayMoney, WeChatMoney, CouponMoney, ApplePayMoney, ChangeAmount and
     * SurplusMoney are strings that start as null. Adding them up means parsing each one and
     * checking each for null first.
     */
    private String AcpPayMoney;
    private String PartType;//金额类型
    private String PartTypeDesc;
    private String activityUrl;
    private String ChangeType;//改变类型
    private String GroupId = "";//群聊id
    /**
     * orderState defaults to an empty string, so an unset state reads "" rather than null.
     */
    private String orderState = "";//订单状态
    private String AlipayMoney;
    private String Isjump;//是否含有超链接
    private String SkillId;// 技能id
    private String contentId;//内容id
    private String Note;//备注
    private String RecordId;
    private String VideoId;

    private String WeChatMoney;//微信支付金额
    private String CouponMoney;//抵用券使用额度
    private String TradeNo;

    /**
     * TradeTime is kept as raw text; no date format is applied or checked here.
     */
    private String TradeTime;
    private String SurplusMoney;
    private String ChangeAmount;
    private String ApplePayMoney;

    public String getAcpPayMoney() {
        return AcpPayMoney;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public String getAlipayMoney() {
        return AlipayMoney;
    }

    public String getApplePayMoney() {
        return ApplePayMoney;
    }

    public String getCID() {
        return CID;
    }

    public String getChangeAmount() {
        return ChangeAmount;
    }

    public String getChangeType() {
        return ChangeType;
    }

    public String getCoinType() {
        return coinType;
    }

    public String getContentId() {
        return contentId;
    }

    public String getCouponMoney() {
        return CouponMoney;
    }

    public String getGroupId() {
        return GroupId;
    }

    public String getIsGroupChat() {
        return IsGroupChat;
    }

    public String getIsjump() {
        return Isjump;
    }

    public String getLivingType() {
        return LivingType;
    }

    public String getNote() {
        return Note;
    }

    public String getOrderId() {
        return OrderId;
    }

    public String getOrderState() {
        return orderState;
    }

    public String getPartType() {
        return PartType;
    }

    public String getPartTypeDesc() {
        return PartTypeDesc;
    }

    public String getPayType() {
        return PayType;
    }

    public String getRecordId() {
        return RecordId;
    }

    public String getRoomId() {
        return RoomId;
    }

    public String getSkillId() {
        return SkillId;
    }

    public String getSurplusMoney() {
        return SurplusMoney;
    }

    public String getTradeNo() {
        return TradeNo;
    }

    public String getTradeTime() {
        return TradeTime;
    }

    public String getVideoId() {
        return VideoId;
    }

    public String getWeChatMoney() {
        return WeChatMoney;
    }

    public void setAcpPayMoney(String acpPayMoney) {
        AcpPayMoney = acpPayMoney;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public void setAlipayMoney(String alipayMoney) {
        AlipayMoney = alipayMoney;
    }

    public void setApplePayMoney(String applePayMoney) {
        ApplePayMoney = applePayMoney;
    }

    /**
     * The parameter has the same name as the field, so this.CID is required; a bare CID = CID
     * would just assign the parameter to itself.
     */
    public void setCID(String CID) {
        this.CID = CID;
    }

    public void setChangeAmount(String changeAmount) {
        ChangeAmount = changeAmount;
    }

    public void setChangeType(String changeType) {
        ChangeType = changeType;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setCouponMoney(String couponMoney) {
        CouponMoney = couponMoney;
    }

    public void setGroupId(String groupId) {
        GroupId = groupId;
    }

    /**
     * Setters store whatever they are given, including null, so the "0" and "" defaults hold only
     * until the matching setter is called.
     */
    public void setIsGroupChat(String isGroupChat) {
        IsGroupChat = isGroupChat;
    }

    public void setIsjump(String isjump) {
        Isjump = isjump;
    }

    public void setLivingType(String livingType) {
        LivingType = livingType;
    }

    public void setNote(String note) {
        Note = note;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public void setPartType(String partType) {
        PartType = partType;
    }

    public void setPartTypeDesc(String partTypeDesc) {
        PartTypeDesc = partTypeDesc;
    }

    public void setPayType(String payType) {
        PayType = payType;
    }

    public void setRecordId(String recordId) {
        RecordId = recordId;
    }

    public void setRoomId(String roomId) {
        RoomId = roomId;
    }

    public void setSkillId(String skillId) {
        SkillId = skillId;
    }

    public void setSurplusMoney(String surplusMoney) {
        SurplusMoney = surplusMoney;
    }

    public void setTradeNo(String tradeNo) {
        TradeNo = tradeNo;
    }

    public void setTradeTime(String tradeTime) {
        TradeTime = tradeTime;
    }

    public void setVideoId(String videoId) {
        VideoId = videoId;
    }

    public void setWeChatMoney(String weChatMoney) {
        WeChatMoney = weChatMoney;
    }
}
