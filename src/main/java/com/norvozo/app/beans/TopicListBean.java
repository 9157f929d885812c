/*
 * Holds one topic row: an int id plus image, title and content strings, with plain getters and
 * setters.
 */
package com.norvozo.app.beans;

public class TopicListBean {
    /**
     * An int, so an unset id reads as 0 rather than null; the string fields read as null.
     */
    private int TopicId;
    private String Image;
    private String Title;
    private String Content;


    public String getContent() {
        return Content;
    }

    public String getImage() {
        return Image;
    }

    public String getTitle() {
        return Title;
    }

    public int getTopicId() {
        return TopicId;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setImage(String image) {
        Image = image;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setTopicId(int topicId) {
        TopicId = topicId;
    }
}
