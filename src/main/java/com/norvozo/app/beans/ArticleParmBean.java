/*
 * Collects the parameters of one article as serializable strings: id, title, description, content
 * and article text, an attached file's link, name and type, media type, audio length, image count,
 * access link, privacy flag, push flag, label and target group. Fields are package-private, and
 * each has a getter and setter with no checks.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class ArticleParmBean implements Serializable {
    /**
     * These accessors sit above the fields they use; Java resolves fields regardless of
     * declaration order.
     */
    public String getArticleUrl() {
        return articleUrl;
    }

    public void setArticleUrl(String articleUrl) {
        this.articleUrl = articleUrl;
    }

    public String getTalentAuth() {
        return talentAuth;
    }

    public void setTalentAuth(String talentAuth) {
        this.talentAuth = talentAuth;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    /**
     * Starts as the empty string, as do isPushDynamic, talentAuth, groupId, labelId and groupName;
     * every other field starts null, so a getter may return either depending on the field.
     */
    String articleId = "";

    /**
     * 主题
     */
    String title;

    /**
     * 文章描述
     */
    String desc;

    /**
     * 文章内容
     */
    String content;

    /**
     * Held apart from content and set only through setArticleText.
     */
    String articleText;


    /**
     * 文件URL
     */
    String fileUrl;

    /**
     * 文件名
     */
    String fileName;

    /**
     * Kept as a string, not a boolean; no code here checks its value.
     */
    String isPrivate;

    /**
     * 文件类型
     */
    String fileType;

    /**
     * 媒体类型
     */
    String sendType;

    /**
     * 音频时长
     */
    String mp3Time;
    /**
     * 照片数量
     */
    String imageCount;

    /**
     * 文章访问地址
     */
    String articleUrl;

    /**
     * 是否推送并发到动态
     */
    String isPushDynamic="";

    String talentAuth="";

    /**
     * 推送群组ID
     */
    String groupId="";

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    /**
     * 标签ID
     */
    String labelId="";

    /**
     * 推送群组名称
     */
    String groupName="";

    public String getDesc() {
        return desc;
    }

    public String getContent() {
        return content;
    }
    public String getFileUrl() {
        return fileUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public String getIsPrivate() {
        return isPrivate;
    }


    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }


    public void setIsPrivate(String isPrivate) {
        this.isPrivate = isPrivate;
    }





    /**
     * fileType and sendType are separate fields; setting one does not change the other.
     */
    public String getFileType() {
        return fileType;
    }

    public String getSendType() {
        return sendType;
    }

    /**
     * Audio length and image count are strings, so callers parse them before numeric use; an unset
     * value is null.
     */
    public String getMp3Time() {
        return mp3Time;
    }

    public String getImageCount() {
        return imageCount;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public void setMp3Time(String mp3Time) {
        this.mp3Time = mp3Time;
    }

    public void setImageCount(String imageCount) {
        this.imageCount = imageCount;
    }

    public String getIsPushDynamic() {
        return isPushDynamic;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setIsPushDynamic(String isPushDynamic) {
        this.isPushDynamic = isPushDynamic;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getTitle() {
        return title;
    }

    public String getArticleText() {
        return articleText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setArticleText(String articleText) {
        this.articleText = articleText;
    }
}
