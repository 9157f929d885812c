/*
 * Flat list of SearchResultBean.SearchResultDto entries with no type grouping; data starts as an
 * empty list, so getData gives an empty list, not null, unless setData(null) is called.
 */
package com.norvozo.app.beans;

import java.util.ArrayList;

/**
 * 搜索更多结果集
 */
public class SearchResultMoreBean extends ParentBean {

        ArrayList<SearchResultBean.SearchResultDto> data = new ArrayList<>();

    public ArrayList<SearchResultBean.SearchResultDto> getData() {
        return data;
    }

    public void setData(ArrayList<SearchResultBean.SearchResultDto> data) {
        this.data = data;
    }
}
