/*
 * Pairs two getNewsListBean.getNewsListBeanData entries, named one and two, so they can be passed
 * as a single value. Both stay null until their setters are called, and nothing here checks that
 * they differ.
 */
package com.norvozo.app.beans;

public class NewsListBean {
    /**
     * Both fields share one type; only the One/Two suffix tells them apart.
     */
    private getNewsListBean.getNewsListBeanData getNewsListBeanDataOne;

    private getNewsListBean.getNewsListBeanData getNewsListBeanDataTwo;

    public getNewsListBean.getNewsListBeanData getGetNewsListBeanDataOne() {
        return getNewsListBeanDataOne;
    }

    public getNewsListBean.getNewsListBeanData getGetNewsListBeanDataTwo() {
        return getNewsListBeanDataTwo;
    }

    public void setGetNewsListBeanDataOne(getNewsListBean.getNewsListBeanData getNewsListBeanDataOne) {
        this.getNewsListBeanDataOne = getNewsListBeanDataOne;
    }

    public void setGetNewsListBeanDataTwo(getNewsListBean.getNewsListBeanData getNewsListBeanDataTwo) {
        this.getNewsListBeanDataTwo = getNewsListBeanDataTwo;
    }
}
