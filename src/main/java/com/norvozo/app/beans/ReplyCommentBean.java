/*
 * Wraps a single ClassCommentListBean.Replies value as the data of a ParentBean subclass.
 */
package com.norvozo.app.beans;

public class ReplyCommentBean extends ParentBean {
    ClassCommentListBean.Replies data;

    public ClassCommentListBean.Replies getData() {
        return data;
    }

    public void setData(ClassCommentListBean.Replies data) {
        this.data = data;
    }
}
