/*
 * Carries one ArticleParmBean as its data payload, adding it to whatever ParentBean holds.
 */
package com.norvozo.app.beans;

public class PreviewArticleBean extends ParentBean {
    private ArticleParmBean data;

    public ArticleParmBean getData() {
        return data;
    }

    public void setData(ArticleParmBean data) {
        this.data = data;
    }

}
