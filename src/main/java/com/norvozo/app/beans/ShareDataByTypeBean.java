/*
 * Wraps one share payload in the data field, on top of whatever ParentBean supplies. The nested
 * ShareDataByType holds the shop, price, time, place and member values for a share, each behind a
 * getter and setter that only return or assign it. All scalar values are Strings, so prices and
 * times arrive unparsed.
 */
package com.norvozo.app.beans;

public class ShareDataByTypeBean extends ParentBean {
    /**
     * Package-private with no initial value, so getData returns null until setData or code in the
     * same package fills it.
     */
    ShareDataByType data;

    public ShareDataByType getData() {
        return data;
    }

    public void setData(ShareDataByType data) {
        this.data = data;
    }


    /**
     * A non-static inner class, so each ShareDataByType needs an enclosing ShareDataByTypeBean and
     * is created as outer.new ShareDataByType().
     */
    public class ShareDataByType {
        String shopLogo;
        String shopName;
        String title;
        String codeImg;
        /**
         * price and salePrice are separate Strings, and this class neither compares them nor works
         * out a discount. isSpecialPrice is likewise stored as text rather than a boolean.
         */
        String price;
        String salePrice;
        String coinType;
        /**
         * startTime and endTime are kept as text, with no check that one comes before the other.
         */
        String startTime;
        String endTime;
        String address;
        String desc;
        String groupId;
        String backImage;
        String label;
        String isSpecialPrice;
        String phone;

        /**
         * Returns the MemberBean reference held in member, declared just below, without copying
         * it.
         */
        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        MemberBean member;

        public String getShopLogo() {
            return shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCodeImg() {
            return codeImg;
        }

        public void setCodeImg(String codeImg) {
            this.codeImg = codeImg;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public String getCoinType() {
            return coinType;
        }

        public void setCoinType(String coinType) {
            this.coinType = coinType;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getBackImage() {
            return backImage;
        }

        public void setBackImage(String backImage) {
            this.backImage = backImage;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getIsSpecialPrice() {
            return isSpecialPrice;
        }

        public void setIsSpecialPrice(String isSpecialPrice) {
            this.isSpecialPrice = isSpecialPrice;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }


    }


}
