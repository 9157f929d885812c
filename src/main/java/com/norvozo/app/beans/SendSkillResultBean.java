/*
 * Extends ParentBean with one SendSkillResult that holds an order id, a title and a skill image as
 * Strings, all null until set.
 */
package com.norvozo.app.beans;

public class SendSkillResultBean extends ParentBean {

    SendSkillResult data;

    public SendSkillResult getData() {
        return data;
    }

    public void setData(SendSkillResult data) {
        this.data = data;
    }

    /**
     * A non-static inner class that does not implement Serializable, so it must be created through
     * an enclosing SendSkillResultBean.
     */
    public class SendSkillResult{
        String orderId;
        String title;
        String skillImage;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSkillImage() {
            return skillImage;
        }

        public void setSkillImage(String skillImage) {
            this.skillImage = skillImage;
        }
    }
}
