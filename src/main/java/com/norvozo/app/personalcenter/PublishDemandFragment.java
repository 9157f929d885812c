/*
 * Fills OlderListFragment's list from the demand-list address, one page at a time for the
 * signed-in member, and turns each item into a one-line row. A tap passes the demand's fields to
 * the applicants screen as extras.
 */
package com.norvozo.app.personalcenter;

import android.content.Intent;

import com.google.gson.reflect.TypeToken;
import com.norvozo.app.beans.TaskListBean;
import com.norvozo.app.fragment.OlderListFragment;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * The demands the user has published (DemandManagementActivity's first tab); a tap opens the
 * demand's applicants (DemandManagementSecondActivity).
 */
public class PublishDemandFragment extends OlderListFragment<TaskListBean> {

    @Override
    protected String url() {
        return ApiUrls.DEMAND_LIST;
    }

    @Override
    protected Map<String, String> params(int page) {
        // Adds the member's id to the base page fields.
        Map<String, String> params = pageParams(page);
        params.put("MemberId", AppUtils.getMemberId());
        return params;
    }

    @Override
    protected Type itemType() {
        // The anonymous subclass keeps the full List<TaskListBean> type for Gson to read the items
        // into.
        return new TypeToken<List<TaskListBean>>() {
        }.getType();
    }

    @Override
    protected CharSequence rowText(TaskListBean item) {
        // Parts are joined by two spaces; a null part shows as "null".
        return item.getTitle() + "  " + item.getPrice() + "  " + item.getTime();
    }

    @Override
    protected void onItemClick(TaskListBean item) {
        // The other screen reads these extras by key, so keys such as "Unite" must stay as
        // spelled.
        Intent intent = new Intent(getContext(), DemandManagementSecondActivity.class);
        intent.putExtra("ImageURL", item.getImageUrl());
        intent.putExtra("Title", item.getTitle());
        intent.putExtra("PersonCount", item.TaskNum);
        intent.putExtra("Price", item.getPrice());
        intent.putExtra("Unite", item.getUnit());
        intent.putExtra("TaskId", item.getPartId());
        startActivity(intent);
    }
}
