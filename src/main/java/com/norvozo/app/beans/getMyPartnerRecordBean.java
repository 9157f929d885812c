package com.norvozo.app.beans;

import java.util.List;

/**
 * Answer of the partner income records: the income of the asked period (fee), the income of all
 * time (totleFree) and one page of records.
 */
public class getMyPartnerRecordBean extends ParentBean {

    private getMyPartnerRecordData data;

    public getMyPartnerRecordData getData() {
        return data;
    }

    public void setData(getMyPartnerRecordData data) {
        this.data = data;
    }

    public static class getMyPartnerRecordData {
        private String fee;
        private String totleFree;
        private List<PartnerRecordList> partnerRecordList;

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getTotleFree() {
            return totleFree;
        }

        public void setTotleFree(String totleFree) {
            this.totleFree = totleFree;
        }

        public List<PartnerRecordList> getPartnerRecordList() {
            return partnerRecordList;
        }

        public void setPartnerRecordList(List<PartnerRecordList> partnerRecordList) {
            this.partnerRecordList = partnerRecordList;
        }

        /**
         * One income record: who it came from, how much, and when.
         */
        public static class PartnerRecordList {
            private String nickname;
            private String photo;
            private String fee;
            private String createTime;
            private String orderId;

            /** The partner order this income came from (GainTodayActivity opens its details). */
            public String getOrderId() {
                return orderId;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public String getFee() {
                return fee;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
