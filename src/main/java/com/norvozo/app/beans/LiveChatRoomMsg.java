/*
 * Carries one chat-room message: sender details (memberId, memberName, memberPhoto), content,
 * time, group, type markers and mute state, as fields with matching getters and setters. It does
 * not implement Serializable, unlike LiveBuyBean, so it cannot go through Java object
 * serialization. LiveChatRoomMsgList extends it. The package-private fields can also be read and
 * written directly by that subclass and by other classes in com.norvozo.app.beans, bypassing the
 * setters.
 */
package com.norvozo.app.beans;

public class LiveChatRoomMsg {
    
    /**
     * Fields with no access modifier are package-private, so code in this package can change them
     * without going through a setter.
     */
    String hostMemberId;
    private String groupMemberId;
    String isSkillAuth;
    private String content;
    private String memberAuth;
    private String otherType;
    /**
     * isMuted is a String, not a boolean, and no value is checked here.
     */
    private String isMuted;
    
    private String time;
    private String groupId;
    /**
     * Unlike the String ids, mutedMemberId is a boxed Integer that stays null until set, so
     * unboxing it into an int while unset throws NullPointerException.
     */
    private Integer mutedMemberId;
    String msgType;
    String coinType;
    String price;
    String memberId;
    String memberName;
    String memberPhoto;
    
    public String getCoinType() {
        return coinType;
    }
    
    public String getContent() {
        return content;
    }
    
    public String getGroupId() {
        return groupId;
    }
    
    public String getGroupMemberId() {
        return groupMemberId;
    }
    
    public String getHostMemberId() {
        return hostMemberId;
    }
    
    public String getIsMuted() {
        return isMuted;
    }
    
    public String getIsSkillAuth() {
        return isSkillAuth;
    }
    
    public String getMemberAuth() {
        return memberAuth;
    }
    
    public String getMemberId() {
        return memberId;
    }
    
    public String getMemberName() {
        return memberName;
    }
    
    public String getMemberPhoto() {
        return memberPhoto;
    }
    
    public String getMsgType() {
        return msgType;
    }
    
    public Integer getMutedMemberId() {
        return mutedMemberId;
    }
    
    public String getOtherType() {
        return otherType;
    }
    
    public String getPrice() {
        return price;
    }
    
    public String getTime() {
        return time;
    }
    
    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }
    
    public void setContent(String content) {
        this.content = content;
    }
    
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
    
    public void setGroupMemberId(String groupMemberId) {
        this.groupMemberId = groupMemberId;
    }
    
    public void setHostMemberId(String hostMemberId) {
        this.hostMemberId = hostMemberId;
    }
    
    public void setIsMuted(String isMuted) {
        this.isMuted = isMuted;
    }
    
    public void setIsSkillAuth(String isSkillAuth) {
        this.isSkillAuth = isSkillAuth;
    }
    
    public void setMemberAuth(String memberAuth) {
        this.memberAuth = memberAuth;
    }
    
    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
    
    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
    
    public void setMemberPhoto(String memberPhoto) {
        this.memberPhoto = memberPhoto;
    }
    
    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
    
    public void setMutedMemberId(Integer mutedMemberId) {
        this.mutedMemberId = mutedMemberId;
    }
    
    public void setOtherType(String otherType) {
        this.otherType = otherType;
    }
    
    public void setPrice(String price) {
        this.price = price;
    }
    
    public void setTime(String time) {
        this.time = time;
    }
}
