/*
 * Coupon list response: Code and Msg are Strings here, not an Integer code as in the other
 * envelopes, and Data is a list of SecuritiesBean entries. Both classes implement Serializable.
 * SecuritiesBean is a non-static inner class, so it carries a hidden reference to its
 * SecuritiesData; serializing one coupon also serializes that outer object and its whole list.
 */
package com.norvozo.app.beans;

import java.io.Serializable;
import java.util.List;

public class SecuritiesData implements Serializable {

    /**
     * Field names start with a capital while accessors follow getCode/setCode, so a rename must
     * keep the field and both accessors in step.
     */
    private String Code;
    private String Msg;
    private List<SecuritiesBean> Data;

    public String getCode() {
        return Code;
    }

    public String getMsg() {
        return Msg;
    }

    public List<SecuritiesBean> getData() {
        return Data;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setData(List<SecuritiesBean> Data) {
        this.Data = Data;
    }

    /**
     * Inner, not static: an instance can only be created from an existing SecuritiesData, as
     * data.new SecuritiesBean().
     */
    public class SecuritiesBean implements Serializable {
        private String Cid;
        private String CouponUserid;
        private String CoupName;
        /**
         * Price, CreatTime, EndTime and Limitpay are all text; comparing amounts or dates needs
         * parsing first, and sorting the raw strings compares characters, so "9" sorts after "10".
         */
        private String Price;
        private String Describle;
        private String CreatTime;
        private String EndTime;
        private String CouponsType;
        private String Limitpay;
        private String CouponsTypeIds;
        /**
         * Primitive boolean, false until set, with isState/setState accessors; it has no matching
         * field in the response envelope.
         */
        private boolean state;


        public String getCid() {
            return Cid;
        }

        public String getCoupName() {
            return CoupName;
        }

        public String getCouponUserid() {
            return CouponUserid;
        }

        public String getCouponsType() {
            return CouponsType;
        }

        public String getCouponsTypeIds() {
            return CouponsTypeIds;
        }

        public String getCreatTime() {
            return CreatTime;
        }

        public String getDescrible() {
            return Describle;
        }

        public String getEndTime() {
            return EndTime;
        }

        public String getLimitpay() {
            return Limitpay;
        }

        public String getPrice() {
            return Price;
        }

        public boolean isState() {
            return state;
        }

        public void setCid(String Cid) {
            this.Cid = Cid;
        }

        public void setCoupName(String CoupName) {
            this.CoupName = CoupName;
        }

        public void setCouponUserid(String CouponUserid) {
            this.CouponUserid = CouponUserid;
        }

        public void setCouponsType(String CouponsType) {
            this.CouponsType = CouponsType;
        }

        public void setCouponsTypeIds(String CouponsTypeIds) {
            this.CouponsTypeIds = CouponsTypeIds;
        }

        public void setCreatTime(String CreatTime) {
            this.CreatTime = CreatTime;
        }

        public void setDescrible(String Describle) {
            this.Describle = Describle;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public void setLimitpay(String Limitpay) {
            this.Limitpay = Limitpay;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public void setState(boolean state) {
            this.state = state;
        }

        /**
         * Prints the ten String fields in declaration order but leaves out state, so two coupons
         * differing only in state print the same.
         */
        @Override
        public String toString() {
            return "SecuritiesBean{" +
                    "Cid='" + Cid + '\'' +
                    ", CouponUserid='" + CouponUserid + '\'' +
                    ", CoupName='" + CoupName + '\'' +
                    ", Price='" + Price + '\'' +
                    ", Describle='" + Describle + '\'' +
                    ", CreatTime='" + CreatTime + '\'' +
                    ", EndTime='" + EndTime + '\'' +
                    ", CouponsType='" + CouponsType + '\'' +
                    ", Limitpay='" + Limitpay + '\'' +
                    ", CouponsTypeIds='" + CouponsTypeIds + '\'' +
                    '}';
        }
    }
}
