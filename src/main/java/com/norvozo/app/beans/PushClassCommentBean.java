/*
 * Wraps one ClassCommentListBean as data, on top of whatever ParentBean provides.
 */
package com.norvozo.app.beans;

public class PushClassCommentBean extends ParentBean{

	ClassCommentListBean data;

	public ClassCommentListBean getData() {
		return data;
	}

	public void setData(ClassCommentListBean data) {
		this.data = data;
	}
}
