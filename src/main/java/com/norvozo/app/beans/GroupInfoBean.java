package com.norvozo.app.beans;

/**
 * The group a labelled item was shared from, as GetLabelDataListBean holds it.
 */
public class GroupInfoBean {
}
