/*
 * Describes one service offer as strings: content, type, price, unit, price type, remarks and a
 * sure-price flag, plus an instalment list, ids, a creation time, dollarYuan and a coin type. The
 * class implements Serializable, so a whole instance can be written with Java serialization. This
 * works because every field is a String or an ArrayList. Defaults differ by field: ServiceContent
 * and IsSurePrice start empty, coinType starts as "1", PeriodValue starts as an empty list, and
 * every other field starts as null.
 */
package com.norvozo.app.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SkillModeBean implements Serializable {

    /**服务内容
     ServiceContent
     服务类型
     ServiceType
     报价
     ServicePrice
     报价单位
     ServiceUnit
     分期数值
     PeriodValue
     价格类型
     PriceType
     服务周期备注
     Remarks
     * 是保价
     IsSurePrice
     */
    String ServiceContent="";
    String ServiceType;
    String ServicePrice;
    String ServiceUnit;
    /**
     * Starts as an empty ArrayList, so getPeriodValue returns a list rather than null until
     * setPeriodValue replaces it. The setter accepts null.
     */
    List<String> PeriodValue=new ArrayList<>();

    public String getIsSurePrice() {
        return IsSurePrice;
    }

    public void setIsSurePrice(String isSurePrice) {
        IsSurePrice = isSurePrice;
    }

    String PriceType;
    String Remarks;
    /**
     * Defaults to an empty string, so getIsSurePrice returns "" rather than null when nothing was
     * set.
     */
    String IsSurePrice="";

    /**
     * Package-private like the other plain fields here, so classes in the same package can read
     * them without the accessors.
     */
    String   madeId;
    String   memberId;
    String   createTime;
    String   dollarYuan;

    /**
     * Defaults to "1" when no coin type is set. SkillModeDetailBean and SkillStageBean start
     * theirs as an empty string instead.
     */
    String coinType="1";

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

    public String getDollarYuan() {
        return dollarYuan;
    }

    public void setDollarYuan(String dollarYuan) {
        this.dollarYuan = dollarYuan;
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

    public List<String> getPeriodValue() {
        return PeriodValue;
    }

    /**
     * Stores the given list reference itself, so later changes by the caller show through
     * getPeriodValue.
     */
    public void setPeriodValue(List<String> periodValue) {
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
}
