/*
 * Wraps a single CommentItem as the payload on top of ParentBean's fields.
 */
package com.norvozo.app.beans;

public class CommentBean extends ParentBean {
    private CommentItem data;

    public CommentItem getData() {
        return data;
    }

    public void setData(CommentItem data) {
        this.data = data;
    }
}
