/*
 * Holds one skill, task or order item as mostly String fields: title, prices, status codes, order
 * ids, times, description, image address and service terms, plus an optional Bitmap. Getters
 * return and setters store values as given, with no parsing or checks, and every field starts null
 * except SkillStatus, which starts at 0. setImageurl and setImageUrl both write Imageurl, so
 * either spelling ends in one field.
 */
package com.norvozo.app.beans;

import android.graphics.Bitmap;

public class EventBean {
    private String PartId;
    /**
     * Holding a Bitmap keeps its pixel memory alive for as long as the bean is reachable, so a
     * long list of these beans can keep many images in memory at once.
     */
    private Bitmap mMap;
    private String Title;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSkillState() {
        return skillState;
    }

    public void setSkillState(String skillState) {
        this.skillState = skillState;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    private String createTime;
    /**
     * These three status codes are Strings whose values are listed in the trailing comments. They
     * are separate from the int SkillStatus and the String Status below, and setting one never
     * changes the others.
     */
    private String skillState; //技能状态  1上架  2下架  3被雇佣  4人脉屏蔽
    private String auditStatus;//技能审核状态 100待审 200 审核通过 300不通过 400活动，任务被下架
    private String taskStatus;//任务状态     1上架 2下架 3关闭

    public String getRelationGroupCount() {
        return relationGroupCount;
    }

    public void setRelationGroupCount(String relationGroupCount) {
        this.relationGroupCount = relationGroupCount;
    }

    private String relationGroupCount;
    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    /**
     * Price and PayPrice are separate Strings. Nothing here derives one from the other or parses
     * either as a number.
     */
    private String Price;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    private String Status;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }
    /**
     * CreatTime is public and independent of createTime above. The two names differ only in letter
     * case, so reading one never sees a value stored in the other.
     */
    public String CreatTime;

    public String getCreatTime() {
        return CreatTime;
    }

    public void setCreatTime(String creatTime) {
        CreatTime = creatTime;
    }
    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }

    private String Count;

    public String getDescribe() {
        return Describe;
    }

    public void setDescribe(String describe) {
        Describe = describe;
    }

    private String Describe;

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    private String EndTime;

    public String getImageurl() {
        return Imageurl;
    }

    public void setImageurl(String imageurl) {
        Imageurl = imageurl;
    }

    /**
     * A second spelling of the setter for the same field, so a value set through either name is
     * read back by getImageurl. There is no getImageUrl.
     */
    public void setImageUrl(String imageUrl) {
        Imageurl = imageUrl;
    }

    private String Imageurl;

    public String getIsOverTime() {
        return IsOverTime;
    }

    public void setIsOverTime(String isOverTime) {
        IsOverTime = isOverTime;
    }

    private String IsOverTime;

    public String getOrderId() {
        return OrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    private String OrderId;

    public String getOrderNo() {
        return OrderNo;
    }

    public void setOrderNo(String orderNo) {
        OrderNo = orderNo;
    }

    private  String  OrderNo;

    public String getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        OrderStatus = orderStatus;
    }

    private String OrderStatus;

    public String getOrderStatusDesc() {
        return OrderStatusDesc;
    }

    public void setOrderStatusDesc(String orderStatusDesc) {
        OrderStatusDesc = orderStatusDesc;
    }

    private String OrderStatusDesc;

    public String getOvergameTime() {
        return OvergameTime;
    }

    public void setOvergameTime(String overgameTime) {
        OvergameTime = overgameTime;
    }

    private String OvergameTime;

    public String getPartId() {
        return PartId;
    }

    public void setPartId(String partId) {
        PartId = partId;
    }

    public String getPartType() {
        return PartType;
    }

    public void setPartType(String partType) {
        PartType = partType;
    }

    private String PartType;

    public String getPayPrice() {
        return PayPrice;
    }

    public void setPayPrice(String payPrice) {
        PayPrice = payPrice;
    }

    private String PayPrice;

    public String getProcess() {
        return Process;
    }

    public void setProcess(String process) {
        Process = process;
    }

    private String Process;
    /**
     * An int, unlike the String skillState, so an unset value reads 0 rather than null.
     */
    private int SkillStatus;

    public Bitmap getmMap() {
        return mMap;
    }

    public void setmMap(Bitmap map) {
        mMap = map;
    }

    public int getSkillStatus() {
        return SkillStatus;
    }

    public void setSkillStatus(int skillStatus) {
        SkillStatus = skillStatus;
    }
    private String Unit;
    /**
     * serviceType holds a code as a String. Nothing here links it to Price or Unit, so callers
     * decide which of those to show for each code.
     */
    private String serviceType;// 1为固定价格，2、面议
    private String serviceContent;

    public String getCoinType() {
        return coinType;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    private  String coinType;//1军币   2G币

    public String getServiceContent() {
        return serviceContent;
    }

    public void setServiceContent(String serviceContent) {
        this.serviceContent = serviceContent;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }
}
