package com.norvozo.app.fragment;

import java.util.Map;

/**
 * A page of a group's space (CommunitySpaceActivity's tabs): a list of the group's things, asked
 * for with the group's id and the viewer's role in it.
 */
public abstract class GroupPageFragment<T> extends OlderListFragment<T> {

    protected static <F extends GroupPageFragment<?>> F of(F fragment, String groupId, String memberRole) {
        return withArgs(fragment, "groupId", groupId, "memberRole", memberRole);
    }

    @Override
    protected Map<String, String> params(int page) {
        Map<String, String> params = pageParams(page);
        params.put("groupId", arg("groupId"));
        params.put("memberRole", arg("memberRole"));
        return params;
    }
}
