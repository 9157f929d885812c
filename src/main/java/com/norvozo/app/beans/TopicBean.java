/*
 * Holds one topic as three plain values: a string id, a name, and an int type that reads 0 until
 * setTopicType stores another value. The class does no parsing of post text itself.
 */
package com.norvozo.app.beans;

/**
 * A topic marked "#name#" in a post: its id, name and type.
 */
public class TopicBean {
    private String topicId;
    private String topicName;
    private int topicType;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public int getTopicType() {
        return topicType;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }
}
