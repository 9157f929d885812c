/*
 * Holds one comment entry with its author, related skill and attached images; every field is a
 * string except the image list. setCreateTime and setCreatetime both write the same Createtime
 * field, so either spelling of the incoming property lands in one place, while Nickname and
 * NickName stay two independent fields.
 */
package com.norvozo.app.beans;

import java.util.List;

public class CommentListBean {

    private String Type;
    private String CommentId;
    private String MemberId;
    private String Flag;
    /**
     * Public as well as exposed through getIsSkiiAuth and setIsSkiiAuth, so other code may change
     * it directly without going through the setter.
     */
    public String IsSkiiAuth;
    /**
     * Score and Sellnum are strings, so callers doing arithmetic must parse them and handle null
     * or non-numeric text.
     */
    private String Score;
    private String Sellnum;
    private String replyNickName;
    private String Createtime;
    private String Content;
    private String Ctype;
    private String RelativeTitle;
    /**
     * Nickname and NickName are distinct fields: getNickname reads only the first and getNickName
     * only the second. Check which one the source fills before displaying a name.
     */
    private String Nickname;
    private String NickName;
    private String MemberPhoto;
    private String Skillname;
    private String memberAuth;
    private String skillCount;
    private String skillUnit;
    private String IsBuy;
    /**
     * Null until setImageList is called. The setter stores the caller's list itself, so later
     * changes the caller makes to that list show up here.
     */
    private List<ImageListBean_comment> imageList;

    public String getCommentId() {
        return CommentId;
    }

    public String getContent() {
        return Content;
    }

    public String getCreatetime() {
        return Createtime;
    }

    public String getCtype() {
        return Ctype;
    }

    public String getFlag() {
        return Flag;
    }

    public List<ImageListBean_comment> getImageList() {
        return imageList;
    }

    public String getIsBuy() {
        return IsBuy;
    }

    public String getIsSkiiAuth() {
        return IsSkiiAuth;
    }

    public String getMemberAuth() {
        return memberAuth;
    }

    public String getMemberId() {
        return MemberId;
    }

    public String getMemberPhoto() {
        return MemberPhoto;
    }

    public String getNickName() {
        return NickName;
    }

    public String getNickname() {
        return Nickname;
    }

    public String getRelativeTitle() {
        return RelativeTitle;
    }

    public String getReplyNickName() {
        return replyNickName;
    }

    public String getScore() {
        return Score;
    }

    public String getSellnum() {
        return Sellnum;
    }

    public String getSkillCount() {
        return skillCount;
    }

    public String getSkillUnit() {
        return skillUnit;
    }

    public String getSkillname() {
        return Skillname;
    }

    public String getType() {
        return Type;
    }

    public void setCommentId(String commentId) {
        CommentId = commentId;
    }

    public void setContent(String content) {
        Content = content;
    }

    /**
     * Writes Createtime, the same field that setCreatetime writes. There is no separate CreateTime
     * field, so a later call to either setter overwrites the earlier value.
     */
    public void setCreateTime(String createTime) {
        Createtime = createTime;
    }

    public void setCreatetime(String createtime) {
        Createtime = createtime;
    }

    public void setCtype(String ctype) {
        Ctype = ctype;
    }

    public void setFlag(String flag) {
        Flag = flag;
    }

    public void setImageList(List<ImageListBean_comment> imageList) {
        this.imageList = imageList;
    }

    public void setIsBuy(String isBuy) {
        IsBuy = isBuy;
    }

    public void setIsSkiiAuth(String isSkiiAuth) {
        IsSkiiAuth = isSkiiAuth;
    }

    public void setMemberAuth(String memberAuth) {
        this.memberAuth = memberAuth;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public void setMemberPhoto(String memberPhoto) {
        MemberPhoto = memberPhoto;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public void setRelativeTitle(String relativeTitle) {
        RelativeTitle = relativeTitle;
    }

    public void setReplyNickName(String replyNickName) {
        this.replyNickName = replyNickName;
    }

    public void setScore(String score) {
        Score = score;
    }

    public void setSellnum(String sellnum) {
        Sellnum = sellnum;
    }

    public void setSkillCount(String skillCount) {
        this.skillCount = skillCount;
    }

    public void setSkillUnit(String skillUnit) {
        this.skillUnit = skillUnit;
    }

    public void setSkillname(String skillname) {
        Skillname = skillname;
    }

    public void setType(String type) {
        Type = type;
    }
}
