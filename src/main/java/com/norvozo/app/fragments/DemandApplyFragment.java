/*
 * Pages through the demand list, filtered to the demands the current member applied for. Each row
 * shows the title, the price and the poster's nickname, and a tap opens the poster's home page by
 * the demand's member id.
 */
package com.norvozo.app.fragments;

import com.google.gson.reflect.TypeToken;
import com.norvozo.app.beans.TaskListBean;
import com.norvozo.app.fragment.OlderListFragment;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * The demands the user has applied for (DemandManagementActivity's second tab); a tap opens the
 * poster's page.
 */
public class DemandApplyFragment extends OlderListFragment<TaskListBean> {

    @Override
    protected String url() {
        return ApiUrls.DEMAND_LIST;
    }

    @Override
    protected Map<String, String> params(int page) {
        Map<String, String> params = pageParams(page);
        // The ApplyMemberId filter narrows the shared demand list to the current member's
        // applications.
        params.put("ApplyMemberId", AppUtils.getMemberId());
        return params;
    }

    @Override
    protected Type itemType() {
        return new TypeToken<List<TaskListBean>>() {
        }.getType();
    }

    @Override
    protected CharSequence rowText(TaskListBean item) {
        return item.getTitle() + "  " + item.getPrice() + "  " + item.Nickname;
    }

    @Override
    protected void onItemClick(TaskListBean item) {
        // The member id here is the demand's own member id, so the page opened is the poster's,
        // not the applicant's.
        AppUtils.openUserHome(getContext(), item.getMemberId());
    }
}
