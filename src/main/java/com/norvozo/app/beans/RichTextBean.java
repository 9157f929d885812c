/*
 * Carries seven String values for a rich-text edit request, such as callback, page title, content,
 * type and a URL. It implements Serializable, and since every field is a String the whole object
 * serializes with it.
 */
package com.norvozo.app.beans;

import java.io.Serializable;

/**
 * 富文本编辑拦截bean
 */
public class RichTextBean implements Serializable {
    /**
     * Fields have no access modifier, so any class in com.norvozo.app.beans can read or write them
     * directly, bypassing the accessors.
     */
    String callback;
    String pageTitle;
    String content;
    String type;
    /**
     * isTitle is text, not a boolean, so callers must compare strings to test it.
     */
    String isTitle;
    String androidContentFunction;
    String url;

    public String getAndroidContentFunction() {
        return androidContentFunction;
    }

    public String getCallback() {
        return callback;
    }

    public String getContent() {
        return content;
    }

    public String getIsTitle() {
        return isTitle;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setAndroidContentFunction(String androidContentFunction) {
        this.androidContentFunction = androidContentFunction;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIsTitle(String isTitle) {
        this.isTitle = isTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
