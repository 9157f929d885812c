/*
 * Shows nearby groups through the base list fragment, which asks url, params and itemType for each
 * page request and adapter for display. The tab's group type lives in groupTypeId, which params
 * sends as GroupId on every page. So setGroupType followed by a refresh changes what every later
 * page returns.
 */
package com.norvozo.app.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.norvozo.app.activitys.CommunitySpaceActivity;
import com.norvozo.app.adapter.NearByGroupAdapter;
import com.norvozo.app.beans.NearByGroupsBean;
import com.norvozo.app.fragment.OlderListFragment;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One tab of NearByGroupListActivity1: the groups near the user of the tab's group type (none:
 * all); a tap opens the group's space.
 */
public class NearByGroupFragment extends OlderListFragment<NearByGroupsBean> {

    /**
     * Empty means no type is chosen.
     */
    private String groupTypeId = "";
    private NearByGroupAdapter adapter;

    /** The tab's group type; the page loads it again if it is showing. */
    public void setGroupType(String groupTypeId, String groupType) {
        this.groupTypeId = groupTypeId == null ? "" : groupTypeId;
        // Before the base list field is set, nothing is reloaded; the stored type is still sent
        // whenever a page is next requested.
        if (list != null) {
            refresh();
        }
    }

    @Override
    protected String url() {
        return ApiUrls.NEARBY_GROUPS;
    }

    @Override
    protected Map<String, String> params(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("UserId", AppUtils.getUserId());
        params.put("Lat", AppUtils.getLatitude(getActivity()));
        params.put("Lon", AppUtils.getLongitude(getActivity()));
        params.put("GroupId", groupTypeId);
        // AppUtils combines the page number and PAGE_SIZE into one value.
        params.put("Page", AppUtils.buildPageParams(page, PAGE_SIZE));
        params.put("Keyword", "");
        return params;
    }

    @Override
    protected Type itemType() {
        return new TypeToken<List<NearByGroupsBean>>() {
        }.getType();
    }

    @Override
    protected RecyclerView.Adapter<?> adapter() {
        // Built once and then reused, so the click listener is set only once. It looks the group
        // up in items at the moment of the tap, not when the adapter is made.
        if (adapter == null) {
            adapter = new NearByGroupAdapter(getContext(), items);
            adapter.setOnItemClickListener((position, v) ->
                    CommunitySpaceActivity.newInstance(getContext(), items.get(position).getGroupId()));
        }
        return adapter;
    }
}
