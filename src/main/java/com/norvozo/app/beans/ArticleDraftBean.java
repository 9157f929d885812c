/*
 * Stores one article draft, with its id, member id, title, description, content and a timestamp
 * string, and can be serialized.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class ArticleDraftBean implements Serializable {

    /**
     * ID
     */
    Long id;

    /**
     * 会员ID
     */
    String memberId;

    /**
     * 文章标题
     */
    String title;

    /**
     * 文章描述
     */
    String dec;

    /**
     * 文章内容
     */
    String content;
    /**
     * 时间
     */
    String timestamp;

    /**
     * Sets every field at once; the argument order matches the field order, with dec as the
     * description.
     */
    public ArticleDraftBean(Long id, String memberId, String title, String dec, String content, String timestamp) {
        this.id = id;
        this.memberId = memberId;
        this.title = title;
        this.dec = dec;
        this.content = content;
        this.timestamp = timestamp;
    }
    /**
     * Leaves all six fields null, including the boxed Long id, so getId can return null.
     */
    public ArticleDraftBean() {

    }

    public String getContent() {
        return content;
    }

    public String getDec() {
        return dec;
    }

    /**
     * Returns a Long, not a long, so unboxing it without a null check throws NullPointerException
     * when no id was set.
     */
    public Long getId() {
        return id;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDec(String dec) {
        this.dec = dec;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * Fixed so serialized drafts stay readable after compatible field changes.
     */
    private static final long serialVersionUID = -4276506802962120910L;

}
