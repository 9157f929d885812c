/*
 * Carries the identifiers and addresses returned for a created live session as the data payload of
 * a ParentBean response. Every value is a string read and written through its own getter and
 * setter.
 */
package com.norvozo.app.beans;

public class CreateLiveBean extends ParentBean {
    CreateLive data;

    public CreateLive getData() {
        return data;
    }

    public void setData(CreateLive data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each instance keeps a reference to an enclosing CreateLiveBean,
     * and direct construction needs outerInstance.new CreateLive().
     */
    public class CreateLive {

        private String cId;
        private String pushUrl;
        private String groupId;
        private String chatroomId;
        private String chatroomCourseWebUrl;
        /**
         * chatroomCourseCount and price are strings, so numeric use needs parsing and a plan for
         * null or non-numeric text.
         */
        private String chatroomCourseCount;
        private String easeId;
        private String price;

        public String getChatroomCourseCount() {
            return chatroomCourseCount;
        }

        public String getChatroomCourseWebUrl() {
            return chatroomCourseWebUrl;
        }

        public String getChatroomId() {
            return chatroomId;
        }

        public String getEaseId() {
            return easeId;
        }

        public String getGroupId() {
            return groupId;
        }

        public String getPrice() {
            return price;
        }

        public String getPushUrl() {
            return pushUrl;
        }

        /**
         * getcId and setcId keep the lower-case c right after get and set, matching the field name
         * cId exactly.
         */
        public String getcId() {
            return cId;
        }

        public void setChatroomCourseCount(String chatroomCourseCount) {
            this.chatroomCourseCount = chatroomCourseCount;
        }

        public void setChatroomCourseWebUrl(String chatroomCourseWebUrl) {
            this.chatroomCourseWebUrl = chatroomCourseWebUrl;
        }

        public void setChatroomId(String chatroomId) {
            this.chatroomId = chatroomId;
        }

        public void setEaseId(String easeId) {
            this.easeId = easeId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPushUrl(String pushUrl) {
            this.pushUrl = pushUrl;
        }

        public void setcId(String cId) {
            this.cId = cId;
        }
    }
}
