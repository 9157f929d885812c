/*
 * Mirrors SkillModeBean, except that PeriodValue holds SkillStageBean objects instead of plain
 * strings, and there is no dollarYuan field. The class is Serializable, and an instance can be
 * serialized as a whole because SkillStageBean implements Serializable too. Only ServiceContent,
 * PeriodValue and coinType have defaults; every other field is null until set.
 */
package com.norvozo.app.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SkillModeDetailBean implements Serializable {

    String ServiceContent="";
    String ServiceType;
    String ServicePrice;
    String ServiceUnit;
    /**
     * Empty list by default, so callers can iterate without a null check until setPeriodValue
     * stores something else, possibly null.
     */
    List<SkillStageBean> PeriodValue =new ArrayList<>();
    String PriceType;
    /**
     * Has no empty-string default, unlike SkillModeBean, so getIsSurePrice returns null until the
     * field is set.
     */
    String IsSurePrice;
    String   madeId;
    String   memberId;
    String   createTime;



    /**
     * Public and defaulting to an empty string, so it can be read directly or through getCoinType.
     * The counterpart in SkillModeBean starts as "1".
     */
    public String coinType="";

    public String getCoinType() {
        return coinType;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }



    public String getIsSurePrice() {
        return IsSurePrice;
    }

    public void setIsSurePrice(String isSurePrice) {
        IsSurePrice = isSurePrice;
    }



    public String getMadeId() {
        return madeId;
    }

    public void setMadeId(String madeId) {
        this.madeId = madeId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getServiceContent() {
        return ServiceContent;
    }

    public void setServiceContent(String serviceContent) {
        ServiceContent = serviceContent;
    }

    public String getServiceType() {
        return ServiceType;
    }

    public void setServiceType(String serviceType) {
        ServiceType = serviceType;
    }

    public String getServicePrice() {
        return ServicePrice;
    }

    public void setServicePrice(String servicePrice) {
        ServicePrice = servicePrice;
    }

    public String getServiceUnit() {
        return ServiceUnit;
    }

    public void setServiceUnit(String serviceUnit) {
        ServiceUnit = serviceUnit;
    }

    public List<SkillStageBean> getPeriodValue() {
        return PeriodValue;
    }

    public void setPeriodValue(List<SkillStageBean> periodValue) {
        PeriodValue = periodValue;
    }

    public String getPriceType() {
        return PriceType;
    }

    public void setPriceType(String priceType) {
        PriceType = priceType;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    /**
     * Declared after its accessors and null until setRemarks is called.
     */
    String Remarks;
}
