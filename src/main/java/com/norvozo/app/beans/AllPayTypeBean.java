/*
 * Lists payment types, each with a logo link, name, remark, type id and hide status, in an
 * ArrayList held by a ParentBean subclass.
 */
package com.norvozo.app.beans;

import java.util.ArrayList;

public class AllPayTypeBean extends ParentBean {

    /**
     * Starts null rather than as an empty list, so callers check it before iterating.
     */
    ArrayList<PayTypeBean> data;

    public ArrayList<PayTypeBean> getData() {
        return data;
    }

    public void setData(ArrayList<PayTypeBean> data) {
        this.data = data;
    }

    public class PayTypeBean {

        /**
         * Kept as a string; no code here interprets its value.
         */
        String hideStatus;

        String logoUrl;

        String name;

        String remark;

        String typeId;

        public String getHideStatus() {
            return hideStatus;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getName() {
            return name;
        }

        public String getRemark() {
            return remark;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setHideStatus(String hideStatus) {
            this.hideStatus = hideStatus;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }
    }

}
