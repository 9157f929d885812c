/*
 * Wraps a single BuySkillBean in a Data field next to what ParentBean supplies.
 */
package com.norvozo.app.beans;

public class BuySkillBeanParent extends ParentBean {

    BuySkillBean Data;

    public BuySkillBean getData() {
        return Data;
    }

    public void setData(BuySkillBean data) {
        this.Data = data;
    }
}
