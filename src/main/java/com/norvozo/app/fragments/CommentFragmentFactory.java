/*
 * Shows, in the shared paged list, the members who liked one chapter, and a tap opens that
 * member's home page. newInstance stores the chapter id, type and subtype as arguments, and params
 * reads them again on every page request.
 */
package com.norvozo.app.fragments;

import com.google.gson.reflect.TypeToken;
import com.norvozo.app.beans.MemberBean;
import com.norvozo.app.fragment.OlderListFragment;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * The members who liked a chapter (ClassCommentsActivity's second tab); a tap opens one's page.
 */
public class CommentFragmentFactory extends OlderListFragment<MemberBean> {

    public static CommentFragmentFactory newInstance(String chapterId, String type, String subType) {
        return withArgs(new CommentFragmentFactory(), "chapterId", chapterId, "type", type, "subType", subType);
    }

    @Override
    protected String url() {
        return ApiUrls.CLASS_LIKE_LIST;
    }

    @Override
    protected Map<String, String> params(int page) {
        Map<String, String> params = pageParams(page);
        // The chapter id is sent under the key classId.
        params.put("classId", arg("chapterId"));
        // pageNo and pageSize are put after pageParams has filled the map, so the page passed in
        // and the base class's PAGE_SIZE are the values sent under these keys.
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        params.put("type", arg("type"));
        params.put("subType", arg("subType"));
        return params;
    }

    @Override
    protected Type itemType() {
        return new TypeToken<List<MemberBean>>() {
        }.getType();
    }

    @Override
    protected CharSequence rowText(MemberBean item) {
        return item.getMemberName();
    }

    @Override
    protected void onItemClick(MemberBean item) {
        // Opens the tapped member's page, using the member id from that row's bean.
        AppUtils.openUserHome(getContext(), item.getMemberId());
    }
}
