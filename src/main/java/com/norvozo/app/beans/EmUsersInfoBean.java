/*
 * Holds one user's profile along with relation codes, group details, call settings and sorting
 * helpers. Most String fields start as empty text or a fixed code, so their getters return
 * non-null until a setter stores null. MyMemberType, GpMemberType, MemberType, userType,
 * memberAuth, sortLetters and NicknameSec start null. The class is Serializable and Cloneable, and
 * clone gives a shallow copy that shares the same String references, which cannot change because
 * Strings are immutable.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class EmUsersInfoBean implements Serializable,Cloneable {
    /**
     * Empty-text defaults let callers concatenate or compare these fields without a null check, as
     * long as no setter has stored null.
     */
    private String Phone = "";
    private String UserId = "";
    private String Nickname = "";
    private String UserPhoto = "";
    private String Memstatus = "";//0陌生人，1他知道我，2我知道他，3好友

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public String getUserPhoto() {
        return UserPhoto;
    }

    public void setUserPhoto(String userPhoto) {
        UserPhoto = userPhoto;
    }

    public String getMemberType() {
        return MemberType;
    }

    public void setMemberType(String memberType) {
        MemberType = memberType;
    }

    public String getMyMemberType() {
        return MyMemberType;
    }

    public void setMyMemberType(String myMemberType) {
        MyMemberType = myMemberType;
    }

    public String getGpMemberType() {
        return GpMemberType;
    }

    public void setGpMemberType(String gpMemberType) {
        GpMemberType = gpMemberType;
    }

    /**
     * These two fields and MemberType have no initializer, so they read null until set, unlike
     * most of the neighbouring fields.
     */
    private String MyMemberType;
    private String  GpMemberType;
    /**
     * name is kept separately from Nickname and NewNickname. The three are stored independently,
     * and nothing here picks one over another.
     */
    private String name = "";//从库中查询去的名字

    public String getRemarkName() {
        return RemarkName;
    }

    public void setRemarkName(String remarkName) {
        RemarkName = remarkName;
    }

    private String RemarkName = "";//好友备注
    private String MemberType; //企业类型 1 2 3 4
    //从服务器加载的名字
    public String getNewNickname() {
        return NewNickname;
    }

    public void setNewNickname(String newNickname) {
        NewNickname = newNickname;
    }

    private String NewNickname = "";
    private String userType; //退役:retire  退役军人配偶:retireSpou 在役军人:serve 在役军人配偶:serveSpou 队友: comrade 战友:comrade 老乡:hometown 家属院邻居:neighbor 普通人：common;
    /**
     * This is an int rather than a String, so its unset value is 0, which the trailing comment
     * reads as contacts not uploaded.
     */
    private int Isprive = 0; //  是否上传过联系人 1 是 0 否
    private String Labels ="";
    private String Isauth = "";//1是机构账号(有猎头标志) 0都不是

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    private String memberId = "";

    /**
     * 是否是群主
     */
    private String IsGroupOwner = "0";

    public String getGroupDesc() {
        return GroupDesc;
    }

    public void setGroupDesc(String groupDesc) {
        GroupDesc = groupDesc;
    }

    private String GroupDesc = "";

    public  String getIsSkiiAuth() {
        return IsSkiiAuth;
    }

    public  void setIsSkiiAuth(String isSkiiAuth) {
        IsSkiiAuth = isSkiiAuth;
    }

    /**
     * Starts as "0" rather than empty or null, so a fresh bean already holds a flag value.
     */
    private String IsSkiiAuth = "0";

    public String getIsGroupOwner() {
        return IsGroupOwner;
    }

    public void setIsGroupOwner(String isGroupOwner) {
        IsGroupOwner = isGroupOwner;
    }

    /**
     * 创建群聊时间
     */
    private String creatGrounpTime = "";

    public String getCreatGrounpTime() {
        return creatGrounpTime;
    }

    public void setCreatGrounpTime(String creatGrounpTime) {
        this.creatGrounpTime = creatGrounpTime;
    }

    public String getIsUpdate() {
        return IsUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        this.IsUpdate = isUpdate;
    }

    public String getTaskCount() {
        return TaskCount;
    }

    public void setTaskCount(String taskCount) {
        this.TaskCount = taskCount;
    }

    public String getSkillCount() {
        return SkillCount;
    }

    public void setSkillCount(String skillCount) {
        this.SkillCount = skillCount;
    }

    private String Job ="";
    private String draft ="";

    public String getFlag() {
        return Flag;
    }

    public void setFlag(String flag) {
        this.Flag = flag;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public String getIsAudit() {
        return IsAudit;
    }

    public void setIsAudit(String isAudit) {
        IsAudit = isAudit;
    }

    /**
     * IsUpdate, Flag, SkillCount and TaskCount default to "0" and IsCallShow defaults to "1". A
     * fresh bean therefore shows counts of zero and keeps the call-time display on.
     */
    private  String IsUpdate = "0"; //1新关注人  0 已关注 私聊时使用
    private String Flag = "0";//关注人拿取邀约或者悬赏1为邀约  0是悬赏
    private String SkillCount = "0" ;
    private String TaskCount ="0";
    private String IsCallShow ="1" ;//0不显示视频接通时间  1显示视频接通时间

    public String getIsCallShow() {
        return IsCallShow;
    }

    public void setIsCallShow(String isCallShow) {
        IsCallShow = isCallShow;
    }

    public String getIsauth() {
        return Isauth;
    }

    public void setIsauth(String isauth) {
        Isauth = isauth;
    }

    /**
     * With the default "1", a fresh bean counts as not restricted until a setter changes it.
     */
    private String IsAudit = "1";//1是不处于限制状态  0是处于限制状态 是否在限制期内      音视频通话使用

    public String getLabels() {
        return Labels;
    }

    public void setLabels(String labels) {
        Labels = labels;
    }

    public int getIsprive() {
        return Isprive;
    }

    public void setIsprive(int isprive) {
        Isprive = isprive;
    }
    /**
     * A plain boolean that is false by default. It is left out of toString and copied by value in
     * clone.
     */
    private boolean isSelected; //用户是否被选中

    //群组才用到的变量
    private String PersonCount = "0" ;
    /**
     * Like PersonCount above, these group-only fields start as empty text, so a bean for a single
     * user reads them as empty rather than null.
     */
    private String LivingTime = "" ;
    private String Cid = "";
    private String ChatRoomName ="";
    private String OwenerName ="";
    private String RoomId ="";
    private String CallType="";
    private String LastCallDuration = "";

    public String getLastCallDuration() {
        return LastCallDuration;
    }

    public void setLastCallDuration(String lastCallDuration) {
        LastCallDuration = lastCallDuration;
    }

    public String getCallType() {
        return CallType;
    }

    public void setCallType(String callType) {
        CallType = callType;
    }

    public String getRoomId() {
        return RoomId;
    }

    public void setRoomId(String roomId) {
        RoomId = roomId;
    }

    public String getOwenerName() {
        return OwenerName;
    }

    public void setOwenerName(String owenerName) {
        OwenerName = owenerName;
    }

    public String getChatRoomName() {
        return ChatRoomName;
    }

    public void setChatRoomName(String chatRoomName) {
        ChatRoomName = chatRoomName;
    }

    public String getCid() {
        return Cid;
    }

    public void setCid(String cid) {
        Cid = cid;
    }

    //群聊里不是好友和邀约
    //client-1是群主 2他知道我 3好友 4邀约
    public String getMemstatus() {
        return Memstatus;
    }

    public void setMemstatus(String memstatus) {
        Memstatus = memstatus;
    }

    public String getLivingTime() {
        return LivingTime;
    }

    public void setLivingTime(String livingTime) {
        LivingTime = livingTime;
    }

    public String getPersonCount() {
        return PersonCount;
    }

    public void setPersonCount(String personCount) {
        PersonCount = personCount;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJob() {
        return Job;
    }

    public void setJob(String job) {
        Job = job;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
    public String getMemberAuth() {
        return memberAuth;
    }

    public void setMemberAuth(String memberAuth) {
        this.memberAuth = memberAuth;
    }

    private String memberAuth;
    private String sortLetters;  //显示数据拼音的首字母
    public String getNicknameSec() {
        return NicknameSec;
    }

    public void setNicknameSec(String nicknameSec) {
        NicknameSec = nicknameSec;
    }
    private String NicknameSec;//存储表情控制长度
    public EmUsersInfoBean() {
    }

    @Override
    public String toString() {
        // Only seven fields appear in this text. Flags, group data and call fields are left out,
        // so a logged bean does not show them.
        return "EmUsersInfoBean{" +
                "Phone='" + Phone + '\'' +
                ", UserId='" + UserId + '\'' +
                ", Nickname='" + Nickname + '\'' +
                ", UserPhoto='" + UserPhoto + '\'' +
                ", Memstatus='" + Memstatus + '\'' +
                ", name='" + name + '\'' +
                ", sortLetters='" + sortLetters + '\'' +
                '}';
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies every field into a new instance of the same class. Because the class
        // implements Cloneable the call does not throw, although the signature still declares the
        // exception.
        return super.clone();
    }
}
