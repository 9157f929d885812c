/*
 * Holds a list of SendSkillMode entries, each describing one skill offer with ids, price details,
 * service content, an image, a list of period values and a list of SendSkillOrderStateBean stages.
 * The outer list and each entry's stage list start as empty ArrayLists, so their getters return
 * non-null values until a setter replaces them. SendSkillMode is a non-static inner class that
 * implements Serializable, so it is created through an enclosing bean, and serializing it also
 * writes that bean.
 */
package com.norvozo.app.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SendSkillModeBean extends ParentBean implements Serializable {

    /**
     * Package-private and pre-filled, so code in the same package can add entries through getData
     * without a null check, unless setData(null) was called.
     */
    ArrayList<SendSkillMode> data = new ArrayList<>();


    public class SendSkillMode implements Serializable {
        /**
         * These fields have no access modifier, so classes in the same package can read and write
         * them without the setters, and all of them default to null.
         */
        String skillId;
        String skillTypeId;
        String madeId;
        String memberId;
        String priceType ;
        String price ;
        String unit;
        String isSurePrice ;
        String serviceContent ;
        String skillimage;
        /**
         * Unlike stageLists, periodValue starts null, and getPeriodValue returns null until it is
         * set.
         */
        List<String> periodValue ;
        String remark ;
        /**
         * serviceType and coinType start as empty strings rather than null, and because they are
         * private, outside code reaches them only through their accessors.
         */
        private String serviceType = "";
        private String coinType = "";
        ArrayList<SendSkillOrderStateBean> stageLists = new ArrayList<>();

        public String getCoinType() {
            return coinType;
        }

        public void setCoinType(String coinType) {
            this.coinType = coinType;
        }

        public String getServiceType() {
            return serviceType;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public ArrayList<SendSkillOrderStateBean> getStageLists() {
            return stageLists;
        }

        /**
         * Stores the caller's list itself, so later changes the caller makes to it show up here.
         */
        public void setStageLists(ArrayList<SendSkillOrderStateBean> stageLists) {
            this.stageLists = stageLists;
        }

        public String getSkillId() {
            return skillId;
        }

        public void setSkillId(String skillId) {
            this.skillId = skillId;
        }

        public String getSkillTypeId() {
            return skillTypeId;
        }

        public void setSkillTypeId(String skillTypeId) {
            this.skillTypeId = skillTypeId;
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

        public String getPriceType() {
            return priceType;
        }

        public void setPriceType(String priceType) {
            this.priceType = priceType;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getIsSurePrice() {
            return isSurePrice;
        }

        public void setIsSurePrice(String isSurePrice) {
            this.isSurePrice = isSurePrice;
        }

        public String getServiceContent() {
            return serviceContent;
        }

        public void setServiceContent(String serviceContent) {
            this.serviceContent = serviceContent;
        }

        public String getSkillimage() {
            return skillimage;
        }

        public void setSkillimage(String skillimage) {
            this.skillimage = skillimage;
        }

        public List<String> getPeriodValue() {
            return periodValue;
        }

        public void setPeriodValue(List<String> periodValue) {
            this.periodValue = periodValue;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
    public ArrayList<SendSkillMode> getData() {
        return data;
    }

    /**
     * Replaces the pre-filled list; entries added to the old list are not carried over.
     */
    public void setData(ArrayList<SendSkillMode> data) {
        this.data = data;
    }
}
