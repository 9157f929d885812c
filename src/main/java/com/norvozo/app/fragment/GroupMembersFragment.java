/*
 * Lists a group's members page by page, each shown as nickname and job, and opens a member's home
 * page on tap.
 */
package com.norvozo.app.fragment;

import com.google.gson.reflect.TypeToken;
import com.norvozo.app.beans.GroupMemberListBean;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * A group space's members (function "5"); a tap opens one's page.
 */
public class GroupMembersFragment extends GroupPageFragment<GroupMemberListBean.GroupMember> {

    public static GroupMembersFragment newInstance(String groupId, String memberRole) {
        return of(new GroupMembersFragment(), groupId, memberRole);
    }

    @Override
    protected String url() {
        return ApiUrls.GROUP_MEMBER_LIST;
    }

    @Override
    protected Type itemType() {
        return new TypeToken<List<GroupMemberListBean.GroupMember>>() {
        }.getType();
    }

    @Override
    protected CharSequence rowText(GroupMemberListBean.GroupMember item) {
        // Two spaces separate nickname and job, e.g. "Sam  Designer".
        return item.getNickname() + "  " + item.getJob();
    }

    @Override
    protected Map<String, String> params(int page) {
        // Starts from the group page's own parameters and adds two more.
        Map<String, String> params = super.params(page);
        // The role filter and search text go out as empty strings on every page; this page sets no
        // value for either.
        params.put("roleType", "");
        params.put("search", "");
        return params;
    }

    @Override
    protected void onItemClick(GroupMemberListBean.GroupMember item) {
        // A tap opens the home page of the member on that row.
        AppUtils.openUserHome(getContext(), item.getMemberId());
    }
}
