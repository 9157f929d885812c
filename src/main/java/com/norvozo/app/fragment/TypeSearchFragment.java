package com.norvozo.app.fragment;

import com.google.gson.reflect.TypeToken;
import com.norvozo.app.beans.SearchResultBean;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * A page of the search screen that finds one kind of result (the server's typeId) for the words
 * in the search box; each new search (searchRefresh) lists its first page again.
 */
public abstract class TypeSearchFragment extends OlderListFragment<SearchResultBean.SearchResultDto> {

    private String keyword = "";

    /** The server's kind of result this page lists. */
    protected abstract int typeId();

    public void searchRefresh(boolean refresh, String keyword) {
        this.keyword = keyword == null ? "" : keyword;
        if (refresh && list != null) {
            refresh();
        }
    }

    @Override
    protected String url() {
        return ApiUrls.SEARCH_BY_TYPE;
    }

    @Override
    protected Map<String, String> params(int page) {
        Map<String, String> params = pageParams(page);
        params.put("serch", keyword);
        params.put("typeId", String.valueOf(typeId()));
        params.put("lat", AppUtils.getLatitude(getContext()));
        params.put("lon", AppUtils.getLongitude(getContext()));
        return params;
    }

    @Override
    protected Type itemType() {
        return new TypeToken<List<SearchResultBean.SearchResultDto>>() {
        }.getType();
    }

    @Override
    protected CharSequence rowText(SearchResultBean.SearchResultDto item) {
        return item.getTitle() != null ? item.getTitle() : item.getNickName();
    }

    @Override
    protected void onItemClick(SearchResultBean.SearchResultDto item) {
        AppUtils.openUserHome(getContext(), item.getMemberId());
    }
}
