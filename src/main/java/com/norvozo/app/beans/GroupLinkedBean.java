/*
 * Models a ParentBean response whose data is a list of GroupLinked items, each with nine String
 * properties and one boolean. Values move in and out through getters and setters that store and
 * return them unchanged.
 */
package com.norvozo.app.beans;

import java.util.ArrayList;

public class GroupLinkedBean extends ParentBean{
    /**
     * Package-private and null until setData is called, unlike GroupListBean, which starts with an
     * empty list. Callers iterating getData() must check for null.
     */
    ArrayList<GroupLinked> data;

    public ArrayList<GroupLinked> getData() {
        return data;
    }

    public void setData(ArrayList<GroupLinked> data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each item references its enclosing GroupLinkedBean and must be
     * created as bean.new GroupLinked().
     */
    public class GroupLinked{
        String classId;
        String coinType;
        String cover;
        String describes;
        String price;
        /**
         * The only primitive field. It defaults to false and cannot hold null, so an absent value
         * reads the same as an explicit false.
         */
        boolean relation;
        String skillId;
        String taskId;
        String title;
        String unit;

        public String getClassId() {
            return classId;
        }

        public String getCoinType() {
            return coinType;
        }

        public String getCover() {
            return cover;
        }

        public String getDescribes() {
            return describes;
        }

        public String getPrice() {
            return price;
        }

        public String getSkillId() {
            return skillId;
        }

        public String getTaskId() {
            return taskId;
        }

        public String getTitle() {
            return title;
        }

        public String getUnit() {
            return unit;
        }

        /**
         * The boolean getter follows the is-prefix convention, so bean tools expose the property
         * as relation.
         */
        public boolean isRelation() {
            return relation;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public void setCoinType(String coinType) {
            this.coinType = coinType;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setDescribes(String describes) {
            this.describes = describes;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRelation(boolean relation) {
            this.relation = relation;
        }

        public void setSkillId(String skillId) {
            this.skillId = skillId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
