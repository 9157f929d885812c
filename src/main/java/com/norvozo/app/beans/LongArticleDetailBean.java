/*
 * Wraps a single article record, whose type is the list bean's element type; it stays null until
 * setData is called.
 */
package com.norvozo.app.beans;

import com.norvozo.app.beans.LongArticleListBean.LongArticleBean;

public class LongArticleDetailBean extends ParentBean {
	LongArticleBean data;

	public LongArticleBean getData() {
		return data;
	}

	public void setData(LongArticleBean data) {
		this.data = data;
	}
	
	
}
