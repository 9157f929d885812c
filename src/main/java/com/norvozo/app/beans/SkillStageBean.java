/*
 * Holds one stage of a staged price as strings: its price, ratio, remark, finish time,
 * supplementary remark and coin type. Implementing Serializable lets a SkillModeDetailBean
 * carrying a list of these be serialized as a whole.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class SkillStageBean implements Serializable {

    /**
     * StagePrice : 99.00
     * stageRatio : 50%
     * stageRemark : 测试号中
     * finishTime :
     * replenishRemark :
     */

    String stagePrice;
    /**
     * Kept as text, and nothing here checks the value, or that stage ratios add up or agree with
     * stagePrice.
     */
    String stageRatio;
    String stageRemark;
    String finishTime;
    String replenishRemark;



    /**
     * Public with an empty-string default, so reads return "" rather than null when no coin type
     * was set.
     */
    public String coinType="";

    public String getCoinType() {
        return coinType;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    public String getStagePrice() {
        return stagePrice;
    }

    public void setStagePrice(String stagePrice) {
        this.stagePrice = stagePrice;
    }

    public String getStageRatio() {
        return stageRatio;
    }

    public void setStageRatio(String stageRatio) {
        this.stageRatio = stageRatio;
    }

    public String getStageRemark() {
        return stageRemark;
    }

    public void setStageRemark(String stageRemark) {
        this.stageRemark = stageRemark;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getReplenishRemark() {
        return replenishRemark;
    }

    public void setReplenishRemark(String replenishRemark) {
        this.replenishRemark = replenishRemark;
    }
}
