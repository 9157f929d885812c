/*
 * Holds a nested result made of four lists: one list of OrderList records and three lists of
 * MadeList records, all reached through a single Data object on the outer bean. The outer class
 * extends ParentBean and adds only the data field, so every list stays null until a caller sets
 * Data and then sets each list on it. Data, MadeList and OrderList are non-static inner classes,
 * so each instance is bound to an enclosing SelectPhoneBean and must be created through one, as in
 * outer.new MadeList(). No setter here copies or checks its input; each keeps the exact reference
 * or value it is given.
 */
package com.norvozo.app.beans;

import java.io.Serializable;
import java.util.List;

public class SelectPhoneBean extends ParentBean implements Serializable {

    /**
     * Null until setData is called, so a caller reading getData().getOrderList() must guard
     * against this field and the list both being null.
     */
    private Data data;


    /**
     * Returns the stored Data reference itself, so changes made through it are seen by every other
     * holder of this bean.
     */
    public Data getData() {
        return data;
    }

    /**
     * Replaces the whole Data object; lists held by the previous Data are not carried over.
     */
    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Because this is an inner class that implements Serializable, serializing a Data instance
     * also writes its enclosing SelectPhoneBean, which is why the outer class must stay
     * Serializable.
     */
    public class Data implements Serializable {
        /**
         * This is the only list typed as OrderList; the other three share the MadeList shape, so
         * code can handle buy, server and made entries the same way.
         */
        private List<OrderList> orderList;
        /**
         * buyList, serverList and madeList have the same element type, and nothing here stops the
         * same MadeList instance from appearing in more than one of them.
         */
        private List<MadeList> buyList;
        private List<MadeList> serverList;
        private List<MadeList> madeList;

        public List<OrderList> getOrderList() {
            return orderList;
        }

        /**
         * Stores the caller's list without copying, so later additions or removals by the caller
         * show through getOrderList.
         */
        public void setOrderList(List<OrderList> orderList) {
            this.orderList = orderList;
        }

        public List<MadeList> getBuyList() {
            return buyList;
        }

        public void setBuyList(List<MadeList> buyList) {
            this.buyList = buyList;
        }

        public List<MadeList> getServerList() {
            return serverList;
        }

        public void setServerList(List<MadeList> serverList) {
            this.serverList = serverList;
        }

        public List<MadeList> getMadeList() {
            return madeList;
        }

        public void setMadeList(List<MadeList> madeList) {
            this.madeList = madeList;
        }
    }

    /**
     * One priced entry; madeId, serviceType and skillId are int and read 0 when never set, while
     * every String field reads null.
     */
    public class MadeList implements Serializable {
        private int madeId;
        /**
         * The price is kept as text, so any arithmetic or sorting on it needs an explicit parse,
         * which fails on null or non-numeric values.
         */
        private String price;
        /**
         * unit is separate free text; nothing here combines it with price.
         */
        private String unit;
        private String title;
        private String imageUrl;
        private int serviceType;
        /**
         * isMyFree and isFree are Strings rather than booleans, so callers must compare the exact
         * stored text and allow for null.
         */
        private String isMyFree;
        private String isFree;
        private String phone;
        /**
         * skillId is an int here but a String in OrderList, so moving a value between the two
         * classes needs a conversion.
         */
        private int skillId;
        private String coinType;

        public int getSkillId() {
            return skillId;
        }

        public void setSkillId(int skillId) {
            this.skillId = skillId;
        }

        public int getMadeId() {
            return madeId;
        }

        public void setMadeId(int madeId) {
            this.madeId = madeId;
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getServiceType() {
            return serviceType;
        }

        public void setServiceType(int serviceType) {
            this.serviceType = serviceType;
        }

        public String getIsMyFree() {
            return isMyFree;
        }

        public void setIsMyFree(String isMyFree) {
            this.isMyFree = isMyFree;
        }

        public String getIsFree() {
            return isFree;
        }

        public void setIsFree(String isFree) {
            this.isFree = isFree;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCoinType() {
            return coinType;
        }

        public void setCoinType(String coinType) {
            this.coinType = coinType;
        }
    }

    /**
     * Record for one order; it carries madeTitle and title, and madePrice and price, as separate
     * fields, and no method here keeps either pair in step.
     */
    public class OrderList implements Serializable {

                private String orderId;
                private String nickname;
                private String madeTitle;
                private String madePrice;
                private String madeDesc;
                private String unit;
                private String skillId;
                /**
                 * madeId and serviceType read 0 until set, baseSkill reads false, and every other
                 * field is a String that reads null until set.
                 */
                private int madeId;
                private String imageUrl;
                private String type;
                private int serviceType;
                /**
                 * The three status fields are Strings, so state checks compare text, and an unset
                 * status is null rather than empty.
                 */
                private String otherCommentStatus;
                private String commentStatus;
                private String memStatus;
                private String phone;
                private String acceptMemberPhoto;
                /**
                 * surplusMinutes and totalMinutes are Strings; any remaining-time calculation must
                 * parse both, and a null or non-numeric value makes the parse fail.
                 */
                private String surplusMinutes;
                private String totalMinutes;
                private String userId;
                /**
                 * Its getter uses the boolean form isBaseSkill rather than getBaseSkill, and it
                 * reads false until set.
                 */
                private boolean baseSkill;
                private String title;
                private String coinType;
                private String skillPhotoImage;
                private String price;

                public String getOrderId() {
                    return orderId;
                }

                public void setOrderId(String orderId) {
                    this.orderId = orderId;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getMadeTitle() {
                    return madeTitle;
                }

                public void setMadeTitle(String madeTitle) {
                    this.madeTitle = madeTitle;
                }

                public String getMadePrice() {
                    return madePrice;
                }

                public void setMadePrice(String madePrice) {
                    this.madePrice = madePrice;
                }

                public String getMadeDesc() {
                    return madeDesc;
                }

                public void setMadeDesc(String madeDesc) {
                    this.madeDesc = madeDesc;
                }

                public String getUnit() {
                    return unit;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }

                /**
                 * Returns the String form of skillId, unlike MadeList.getSkillId, which returns an
                 * int.
                 */
                public String getSkillId() {
                    return skillId;
                }

                public void setSkillId(String skillId) {
                    this.skillId = skillId;
                }

                public int getMadeId() {
                    return madeId;
                }

                public void setMadeId(int madeId) {
                    this.madeId = madeId;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public int getServiceType() {
                    return serviceType;
                }

                public void setServiceType(int serviceType) {
                    this.serviceType = serviceType;
                }

                public String getOtherCommentStatus() {
                    return otherCommentStatus;
                }

                public void setOtherCommentStatus(String otherCommentStatus) {
                    this.otherCommentStatus = otherCommentStatus;
                }

                public String getCommentStatus() {
                    return commentStatus;
                }

                public void setCommentStatus(String commentStatus) {
                    this.commentStatus = commentStatus;
                }

                public String getMemStatus() {
                    return memStatus;
                }

                public void setMemStatus(String memStatus) {
                    this.memStatus = memStatus;
                }

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public String getAcceptMemberPhoto() {
                    return acceptMemberPhoto;
                }

                public void setAcceptMemberPhoto(String acceptMemberPhoto) {
                    this.acceptMemberPhoto = acceptMemberPhoto;
                }

                public String getSurplusMinutes() {
                    return surplusMinutes;
                }

                public void setSurplusMinutes(String surplusMinutes) {
                    this.surplusMinutes = surplusMinutes;
                }

                public String getTotalMinutes() {
                    return totalMinutes;
                }

                public void setTotalMinutes(String totalMinutes) {
                    this.totalMinutes = totalMinutes;
                }

                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public boolean isBaseSkill() {
                    return baseSkill;
                }

                public void setBaseSkill(boolean baseSkill) {
                    this.baseSkill = baseSkill;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getCoinType() {
                    return coinType;
                }

                public void setCoinType(String coinType) {
                    this.coinType = coinType;
                }

                public String getSkillPhotoImage() {
                    return skillPhotoImage;
                }

                public void setSkillPhotoImage(String skillPhotoImage) {
                    this.skillPhotoImage = skillPhotoImage;
                }

                /**
                 * This price is separate from madePrice; setting one leaves the other unchanged.
                 */
                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }
    }
}
