/*
 * Holds one notice entry as strings, including ids, a nickname and head image, a notice type,
 * content, a raw data string, a creation time, a status and a score. A second group of fields,
 * image, price, relationId, relationType, url and title, lines up with most keys of the JSON
 * sample noted above image. The class does no parsing itself, so each of these fields is filled
 * through its own setter. Every field is read and written through plain accessors, and memberAuth
 * is also public.
 */
package com.norvozo.app.beans;

public class SystemNoticeListBean {

    private String id;
    private String memberId;
    private String nickName;
    private String headImg;
    private String noticeType;
    private String optMemberId;
    private String noticeContent;
    /**
     * Stored as given. No method here reads, splits or parses it.
     */
    private String noticeData;
    private String createTime;
    private String status;

    /**
     * Public, unlike the other fields, so it can be assigned without setMemberAuth.
     */
    public String memberAuth;

    /**
     * Kept as text, and nothing here checks its range or format.
     */
    private String score;
    //{"RelationId":"15","RelationType":"2","RelationTitle":"Ask项目名","Price":"￥5000","Url":"http://","Image":"http://"}
    private String image;
    /**
     * Text rather than a number. The sample value carries a currency sign, which would have to be
     * removed before any arithmetic.
     */
    private String price;
    /**
     * Kept as a string, as in the sample, where both this and the type appear as quoted digits.
     */
    private String relationId;
    private String relationType;
    private String url;
    /**
     * The sample has no key named title. Its nearest key is RelationTitle.
     */
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getMemberAuth() {
        return memberAuth;
    }

    public void setMemberAuth(String memberAuth) {
        this.memberAuth = memberAuth;
    }


    public String getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public String getOptMemberId() {
        return optMemberId;
    }

    public void setOptMemberId(String optMemberId) {
        this.optMemberId = optMemberId;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public String getNoticeData() {
        return noticeData;
    }

    public void setNoticeData(String noticeData) {
        this.noticeData = noticeData;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getRelationType() {
        return relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
