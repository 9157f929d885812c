package com.norvozo.app.beans;

public class ContentTemplateBean extends ParentBean {
    /**
     * Package-private field. The template content arrives as one string and is null until set.
     */
    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
