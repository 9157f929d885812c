/*
 * Extends ParentBean with a single data field of ArticleCommentBean's ArticleComment type, which
 * stays null until setData is called.
 */
package com.norvozo.app.beans;

public class SendArticleCommentBean extends ParentBean {

    ArticleCommentBean.ArticleComment data;

    public ArticleCommentBean.ArticleComment getData() {
        return data;
    }

    public void setData(ArticleCommentBean.ArticleComment data) {
        this.data = data;
    }
}
