/*
 * Maps a live-session record with Gson field annotations, keeping every field public and also
 * reachable through getters and setters that assign the same fields. Most fields carry a
 * @SerializedName equal to their own name, so those JSON keys have to match that exact case, as in
 * "Ttile", "Livingtime" or "coinType". The defaults are "0" for Type, IsBuy and IsOwnerChat and ""
 * for most annotated text. LiveStreaming, OpenList, PlayCount, IsShow, ChatroomCourseCount,
 * GroupName, ScreenType, LabelId and LabelName have no annotation, so their keys follow the Gson
 * instance's naming policy, which under the default is the field name itself.
 */
package com.norvozo.app.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveManagementBean implements Serializable {
    
    public String getBackImage() {
        return BackImage;
    }
    
    public int getChatroomCourseCount() {
        return ChatroomCourseCount;
    }
    
    public String getCid() {
        return Cid;
    }
    
    public String getCoinType() {
        return coinType;
    }
    
    public String getCreatetime() {
        return Createtime;
    }
    
    public String getDescri() {
        return Descri;
    }
    
    public String getGroupId() {
        return GroupId;
    }
    
    public String getGroupName() {
        return GroupName;
    }
    
    public String getIsBuy() {
        return IsBuy;
    }
    
    public String getIsOwnerChat() {
        return IsOwnerChat;
    }
    
    public String getIsShow() {
        return IsShow;
    }
    
    public String getLabelId() {
        return LabelId;
    }
    
    public String getLabelName() {
        return LabelName;
    }
    
    public String getLiveStreaming() {
        return LiveStreaming;
    }
    
    public String getLiveingType() {
        return LiveingType;
    }
    
    public String getLivingtime() {
        return Livingtime;
    }
    
    public String getOpenList() {
        return OpenList;
    }
    
    public String getPlayCount() {
        return PlayCount;
    }
    
    public String getPrice() {
        return Price;
    }
    
    public String getRoomId() {
        return RoomId;
    }
    
    public String getScreenType() {
        return ScreenType;
    }
    
    public String getStatus() {
        return Status;
    }
    
    public String getTtile() {
        return Ttile;
    }
    
    public String getType() {
        return Type;
    }
    
    /**
     * Setters assign to the capitalised fields without this.; the parameters differ from the
     * fields only in case, so making a parameter name match its field would turn the assignment
     * into a self-assignment.
     */
    public void setBackImage(String backImage) {
        BackImage = backImage;
    }
    
    public void setChatroomCourseCount(int chatroomCourseCount) {
        ChatroomCourseCount = chatroomCourseCount;
    }
    
    public void setCid(String cid) {
        Cid = cid;
    }
    
    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }
    
    public void setCreatetime(String createtime) {
        Createtime = createtime;
    }
    
    public void setDescri(String descri) {
        Descri = descri;
    }
    
    public void setGroupId(String groupId) {
        GroupId = groupId;
    }
    
    public void setGroupName(String groupName) {
        GroupName = groupName;
    }
    
    public void setIsBuy(String isBuy) {
        IsBuy = isBuy;
    }
    
    public void setIsOwnerChat(String isOwnerChat) {
        IsOwnerChat = isOwnerChat;
    }
    
    public void setIsShow(String isShow) {
        IsShow = isShow;
    }
    
    public void setLabelId(String labelId) {
        LabelId = labelId;
    }
    
    public void setLabelName(String labelName) {
        LabelName = labelName;
    }
    
    public void setLiveStreaming(String liveStreaming) {
        LiveStreaming = liveStreaming;
    }
    
    public void setLiveingType(String liveingType) {
        LiveingType = liveingType;
    }
    
    public void setLivingtime(String livingtime) {
        Livingtime = livingtime;
    }
    
    public void setOpenList(String openList) {
        OpenList = openList;
    }
    
    public void setPlayCount(String playCount) {
        PlayCount = playCount;
    }
    
    public void setPrice(String price) {
        Price = price;
    }
    
    public void setRoomId(String roomId) {
        RoomId = roomId;
    }
    
    public void setScreenType(String screenType) {
        ScreenType = screenType;
    }
    
    public void setStatus(String status) {
        Status = status;
    }
    
    public void setTtile(String ttile) {
        Ttile = ttile;
    }
    
    public void setType(String type) {
        Type = type;
    }
    
    /**
     * Package-private, unannotated and with no initializer, so it is null unless its key is
     * present or setLiveStreaming runs.
     */
    String LiveStreaming;
    @SerializedName("Type")
    public String Type = "0";
    
    public String OpenList;
    
    /**
     * With the implicit no-arg constructor the "0" initializer runs, so the default survives when
     * the JSON lacks "IsBuy", and an explicit JSON null replaces it with null.
     */
    @SerializedName("IsBuy")
    public String IsBuy = "0";
    
    @SerializedName("IsOwnerChat")
    public String IsOwnerChat = "0";
    
    public String PlayCount;
    
    public String IsShow;
    
    @SerializedName("RoomId")
    public String RoomId = "";
    
    /**
     * Being a primitive int, it stays 0 when the key is absent, so unset and zero look the same,
     * and a non-numeric JSON value makes Gson fail the whole parse.
     */
    public int ChatroomCourseCount;
    
    public String GroupName;
    
    @SerializedName("Price")
    public String Price = "";
    
    @SerializedName("Descri")
    public String Descri = "";
    
    @SerializedName("Cid")
    public String Cid = "";
    @SerializedName("Createtime")
    public String Createtime = "";
    
    /**
     * Key and accessors keep the spelling Ttile, so JSON keyed "Title" would not fill it.
     */
    @SerializedName("Ttile")
    public String Ttile = "";
    
    public String ScreenType;
    
    @SerializedName("Status")
    public String Status = "";
    
    public String LabelId;
    @SerializedName("Livingtime")
    public String Livingtime = "";
    
    public String LabelName;
    
    @SerializedName("BackImage")
    public String BackImage = "";
    @SerializedName("coinType")
    public String coinType = "";
    @SerializedName("GroupId")
    public String GroupId = "";
    @SerializedName("LiveingType")
    public String LiveingType = "";
}
