/*
 * Lists the activities published in a group, fetched with the group page's own parameters and
 * shown by title. The server nests this list under data.activityList, so itemsOf pulls it out
 * before the items are parsed.
 */
package com.norvozo.app.fragment;

import com.google.gson.reflect.TypeToken;
import com.norvozo.app.beans.PublishActivitiesListBean;
import com.norvozo.app.utils.ApiUrls;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.List;

/**
 * A group space's events (function "8"): the activities published in the group (GroupEventsBean's data.activityList).
 */
public class GroupEventFragment extends GroupPageFragment<PublishActivitiesListBean> {

    public static GroupEventFragment newInstance(String groupId, String memberRole) {
        return of(new GroupEventFragment(), groupId, memberRole);
    }

    @Override
    protected String url() {
        return ApiUrls.GROUP_EVENT_LIST;
    }

    @Override
    protected Type itemType() {
        return new TypeToken<List<PublishActivitiesListBean>>() {
        }.getType();
    }

    @Override
    protected CharSequence rowText(PublishActivitiesListBean item) {
        return item.getTitle();
    }

    @Override
    protected JSONArray itemsOf(JSONObject reply) {
        // optJSONObject and optJSONArray return null for a missing key, so a reply with no data
        // object, or with data but no activityList, yields null rather than throwing.
        JSONObject data = reply.optJSONObject("data");
        return data == null ? null : data.optJSONArray("activityList");
    }
}
