/*
 * Wraps an article list, typed by LongArticleListBean.LongArticleBean, together with a draft
 * count, inside an inner LongArticleListData object on a ParentBean subclass.
 */
package com.norvozo.app.beans;

import java.util.ArrayList;

public class ArticleListByUserBean extends ParentBean {

    LongArticleListData data;

    public LongArticleListData getData() {
        return data;
    }

    public void setData(LongArticleListData data) {
        this.data = data;
    }

    public class LongArticleListData {
        /**
         * Null until setArticleList, while draftNum reads 0 until set.
         */
        ArrayList<LongArticleListBean.LongArticleBean> articleList;

        int draftNum;

        public ArrayList<LongArticleListBean.LongArticleBean> getArticleList() {
            return articleList;
        }

        public int getDraftNum() {
            return draftNum;
        }

        public void setArticleList(ArrayList<LongArticleListBean.LongArticleBean> articleList) {
            this.articleList = articleList;
        }

        public void setDraftNum(int draftNum) {
            this.draftNum = draftNum;
        }
    }

}
