/*
 * Holds one purchased live record as plain string fields with getters and setters, plus a nested
 * GroupInfo that carries its own group id and name beside the top-level groupId and groupName.
 * Every value is kept as text, including price, times, counts and coinType, and no setter converts
 * or checks what it stores. Both the outer class and GroupInfo implement Serializable, so a whole
 * instance, with its GroupInfo, can go through Java object serialization.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class LiveBuyBean implements Serializable {
    
    private String cid;
    
    /**
     * Price stays a String here, so an empty string or null is stored as given and any numeric
     * parsing happens in the caller.
     */
    private String price;
    
    private String describe;
    private String liveName;
    
    private String orderId;
    private String buyTime;
    
    private String roomId;
    
    private String backImage;
    private String coinType;
    
    /**
     * This top-level groupId is separate from groupInfo.groupId, and setting one does not update
     * the other, so both can disagree.
     */
    private String groupId;
    
    private String groupName;
    
    private String createTime;
    
    /**
     * Stays null until setGroupInfo runs; nothing here builds a GroupInfo from groupId and
     * groupName.
     */
    private GroupInfo groupInfo;
    private String livingType;
    
    private String playEpisodes;
    
    private String playNumbers;
    
    /**
     * GroupInfo is a non-static inner class, so it must be created through an enclosing bean, as
     * in bean.new GroupInfo(), and it keeps a hidden reference to that bean, which is also written
     * when a GroupInfo is serialized.
     */
    public class GroupInfo implements Serializable {
        private String groupId;
        
        private String groupName;
        
        public String getGroupId() {
            return groupId;
        }
        
        public String getGroupName() {
            return groupName;
        }
        
        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }
        
        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }
    }
    
    public String getBackImage() {
        return backImage;
    }
    
    public String getBuyTime() {
        return buyTime;
    }
    
    public String getCid() {
        return cid;
    }
    
    public String getCoinType() {
        return coinType;
    }
    
    public String getCreateTime() {
        return createTime;
    }
    
    public String getDescribe() {
        return describe;
    }
    
    public String getGroupId() {
        return groupId;
    }
    
    public GroupInfo getGroupInfo() {
        return groupInfo;
    }
    
    public String getGroupName() {
        return groupName;
    }
    
    public String getLiveName() {
        return liveName;
    }
    
    public String getLivingType() {
        return livingType;
    }
    
    public String getOrderId() {
        return orderId;
    }
    
    public String getPlayEpisodes() {
        return playEpisodes;
    }
    
    public String getPlayNumbers() {
        return playNumbers;
    }
    
    public String getPrice() {
        return price;
    }
    
    public String getRoomId() {
        return roomId;
    }
    
    public void setBackImage(String backImage) {
        this.backImage = backImage;
    }
    
    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }
    
    public void setCid(String cid) {
        this.cid = cid;
    }
    
    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }
    
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    
    public void setDescribe(String describe) {
        this.describe = describe;
    }
    
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
    
    public void setGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }
    
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
    
    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }
    
    public void setLivingType(String livingType) {
        this.livingType = livingType;
    }
    
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
    
    public void setPlayEpisodes(String playEpisodes) {
        this.playEpisodes = playEpisodes;
    }
    
    public void setPlayNumbers(String playNumbers) {
        this.playNumbers = playNumbers;
    }
    
    public void setPrice(String price) {
        this.price = price;
    }
    
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
