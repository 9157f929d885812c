/*
 * Pairs two HomeInfoBean.News blocks, one and two, with no other data or logic, and stores the
 * references it is given.
 */
package com.norvozo.app.gpbean;

public class NewsListBean  {

    /**
     * The field names start with "get", so the accessors read getGetNewsListBeanDataOne and
     * setGetNewsListBeanDataOne.
     */
    private HomeInfoBean.News getNewsListBeanDataOne;

    private HomeInfoBean.News getNewsListBeanDataTwo;

    public HomeInfoBean.News getGetNewsListBeanDataOne() {
        return getNewsListBeanDataOne;
    }

    public HomeInfoBean.News getGetNewsListBeanDataTwo() {
        return getNewsListBeanDataTwo;
    }

    public void setGetNewsListBeanDataOne(HomeInfoBean.News getNewsListBeanDataOne) {
        this.getNewsListBeanDataOne = getNewsListBeanDataOne;
    }

    public void setGetNewsListBeanDataTwo(HomeInfoBean.News getNewsListBeanDataTwo) {
        this.getNewsListBeanDataTwo = getNewsListBeanDataTwo;
    }
}
