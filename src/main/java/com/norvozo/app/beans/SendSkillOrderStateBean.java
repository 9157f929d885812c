package com.norvozo.app.beans;

/**
 * One payment stage of a skill order: its share of the price (ratio, percent), price, finish time
 * and remark, all as strings.
 */
public class SendSkillOrderStateBean {
    private String ratio;
    private String price;
    private String finishTime;
    private String remark;

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
