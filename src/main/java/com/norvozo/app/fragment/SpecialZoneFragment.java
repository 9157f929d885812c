/*
 * Lists a group space's live rooms, each shown as the room name and its living time.
 */
package com.norvozo.app.fragment;

import com.google.gson.reflect.TypeToken;
import com.norvozo.app.beans.GroupLiveBean;
import com.norvozo.app.utils.ApiUrls;

import java.lang.reflect.Type;
import java.util.List;

/**
 * A group space's special zone (function "6"): the group's live rooms, with their times.
 */
public class SpecialZoneFragment extends GroupPageFragment<GroupLiveBean> {

    /**
     * Only the group id and role are stored. With no params override, each request carries the
     * token, page, group id and member role.
     */
    public static SpecialZoneFragment newInstance(String groupId, String memberRole) {
        return of(new SpecialZoneFragment(), groupId, memberRole);
    }

    @Override
    protected String url() {
        return ApiUrls.GROUP_LIVE_LIST;
    }

    @Override
    protected Type itemType() {
        return new TypeToken<List<GroupLiveBean>>() {
        }.getType();
    }

    @Override
    protected CharSequence rowText(GroupLiveBean item) {
        return item.ChatRoomName + "  " + item.LivingTime;
    }
}
