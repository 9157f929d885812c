/*
 * Wraps a single skill identifier in an inner AddSkillResult object, reached through getData and
 * setData on a ParentBean subclass; data stays null until set.
 */
package com.norvozo.app.beans;

public class AddSkillResultBean extends ParentBean {

    AddSkillResult data;

    public AddSkillResult getData() {
        return data;
    }

    public void setData(AddSkillResult data) {
        this.data = data;
    }

    public class AddSkillResult{
        String skillId;

        public String getSkillId() {
            return skillId;
        }

        public void setSkillId(String skillId) {
            this.skillId = skillId;
        }
    }

}
