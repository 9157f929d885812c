/*
 * Plain holder for a pre-order record: skill id, cover image, creation time and order number. All
 * are stored as Strings with direct getters and setters.
 */
package com.norvozo.app.beans;

public class ActivatePreOrderBean {

    private String skillId;
    private String skillCoverImg;
    /**
     * The creation time is kept as a String, and no date parsing or formatting happens here.
     */
    private String createTime;
    private String orderNo;

    public String getCreateTime() {
        return createTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getSkillCoverImg() {
        return skillCoverImg;
    }

    public String getSkillId() {
        return skillId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSkillCoverImg(String skillCoverImg) {
        this.skillCoverImg = skillCoverImg;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }
}
