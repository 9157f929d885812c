package com.norvozo.app.beans;

/**
 * Answer of creating a new long article: data is the id of the article text.
 */
public class NewArticleBean extends ParentBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
