/*
 * Lists the skills a group's members offer, fetched page by page with the group page's own
 * parameters. Each row shows the skill title and the member's nickname, and a tap opens that
 * member's home page.
 */
package com.norvozo.app.fragment;

import com.google.gson.reflect.TypeToken;
import com.norvozo.app.beans.GroupSkillBean;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;

import java.lang.reflect.Type;
import java.util.List;

/**
 * A group space's skills (function "2"): the skills its members offer.
 */
public class FunctionTwoFragment extends GroupPageFragment<GroupSkillBean.GroupSkill> {

    public static FunctionTwoFragment newInstance(String groupId, String memberRole) {
        // of fills in the group id and member role; no other arguments are added.
        return of(new FunctionTwoFragment(), groupId, memberRole);
    }

    @Override
    protected String url() {
        return ApiUrls.GROUP_SKILL_LIST;
    }

    @Override
    protected Type itemType() {
        return new TypeToken<List<GroupSkillBean.GroupSkill>>() {
        }.getType();
    }

    @Override
    protected CharSequence rowText(GroupSkillBean.GroupSkill item) {
        // Two spaces separate title and nickname, e.g. "Design  Sam".
        return item.getTitle() + "  " + item.getNickName();
    }

    @Override
    protected void onItemClick(GroupSkillBean.GroupSkill item) {
        // A tap opens the home page of the member who offers the skill, not a page for the skill
        // itself.
        AppUtils.openUserHome(getContext(), item.getMemberId());
    }
}
