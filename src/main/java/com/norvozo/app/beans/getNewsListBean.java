package com.norvozo.app.beans;

/**
 * Answer of the news list. Only its item type is named, by NewsListBean, which pairs two items.
 */
public class getNewsListBean extends ParentBean {

    public static class getNewsListBeanData {
    }
}
