/*
 * Holds four counts, for articles, chats, skills and videos, as serializable strings, each null
 * until its setter runs, so callers parse them and handle null before arithmetic.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

public class AuthCountBean implements Serializable {

    /**
     * Kept as a string like the other three counts, so a value such as "12" must be parsed before
     * comparing.
     */
    String articleCount;

    String chatCount;

    String skillCount;

    String videoCount;

    public String getArticleCount() {
        return articleCount;
    }

    public String getChatCount() {
        return chatCount;
    }

    public String getSkillCount() {
        return skillCount;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public void setArticleCount(String articleCount) {
        this.articleCount = articleCount;
    }

    public void setChatCount(String chatCount) {
        this.chatCount = chatCount;
    }

    public void setSkillCount(String skillCount) {
        this.skillCount = skillCount;
    }

    public void setVideoCount(String videoCount) {
        this.videoCount = videoCount;
    }

}
