/*
 * Holds one detail record keyed by madeId and skillId: price as both a value and a separate
 * string, status, buyer flag, type and unit, start time, route points, content and remarks, plus a
 * list of SkillStageBean stages. Every value except the list is a String, and the accessors only
 * read and assign.
 */
package com.norvozo.app.beans;

import java.io.Serializable;
import java.util.List;

public class PhaseOrderDetailBean implements Serializable{

    private String madeId;
    private String skillId;
    private String price;
    private String skillImage;
    private String status;
    /**
     * price and priceStr are stored separately; this class never formats one into the other, so
     * they can disagree if only one is set.
     */
    private String priceStr;
    /**
     * isBuyer and isMySkill are String flags; compare them with equals on a constant so that a
     * null field yields false instead of throwing.
     */
    private String isBuyer;
    private String type;
    private String unit;
    /**
     * StartTime, StartPoint and Destination are capitalized fields, but their accessors still take
     * the usual getStartTime/setStartTime form.
     */
    private String StartTime;
    private String serviceContent;
    private String Destination;
    private String StartPoint;
    private String replenishRemark;
    private String serviceRemark;
    private String isMySkill;
    private String skillTypeId;
    /**
     * Public and also exposed by getStageList, which returns the stored list itself; it is null
     * until set, so check it before iterating.
     */
    public List<SkillStageBean> stageList;

    public String getMadeId() {
        return madeId;
    }

    public void setMadeId(String madeId) {
        this.madeId = madeId;
    }

    public String getSkillId() {
        return skillId;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSkillImage() {
        return skillImage;
    }

    public void setSkillImage(String skillImage) {
        this.skillImage = skillImage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public String getIsBuyer() {
        return isBuyer;
    }

    public void setIsBuyer(String isBuyer) {
        this.isBuyer = isBuyer;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        this.StartTime = startTime;
    }

    public String getServiceContent() {
        return serviceContent;
    }

    public void setServiceContent(String serviceContent) {
        this.serviceContent = serviceContent;
    }

    public String getDestination() {
        return Destination;
    }

    public void setDestination(String Destination) {
        this.Destination = Destination;
    }

    public String getStartPoint() {
        return StartPoint;
    }

    public void setStartPoint(String StartPoint) {
        this.StartPoint = StartPoint;
    }

    public String getReplenishRemark() {
        return replenishRemark;
    }

    public void setReplenishRemark(String replenishRemark) {
        this.replenishRemark = replenishRemark;
    }

    public String getServiceRemark() {
        return serviceRemark;
    }

    public void setServiceRemark(String serviceRemark) {
        this.serviceRemark = serviceRemark;
    }

    public String getIsMySkill() {
        return isMySkill;
    }

    public void setIsMySkill(String isMySkill) {
        this.isMySkill = isMySkill;
    }

    public List<SkillStageBean> getStageList() {
        return stageList;
    }

    /**
     * Stores the list reference without copying, so the caller and this bean share one list.
     */
    public void setStageList(List<SkillStageBean> stageList) {
        this.stageList = stageList;
    }

    public String getSkillTypeId() {
        return skillTypeId;
    }

    /**
     * Accepts any string, including null; the value is not checked against skillId or skillId's
     * type.
     */
    public void setSkillTypeId(String skillTypeId) {
        this.skillTypeId = skillTypeId;
    }


}
