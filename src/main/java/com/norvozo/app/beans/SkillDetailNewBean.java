/*
 * Holds one SkillDetailBean in the field Data, alongside whatever ParentBean carries.
 */
package com.norvozo.app.beans;

public class SkillDetailNewBean extends  ParentBean {
    SkillDetailBean Data;

    public SkillDetailBean getData() {
        return Data;
    }

    public void setData(SkillDetailBean data) {
        Data = data;
    }
}
