package com.norvozo.app.company.recruit.fragment;

import com.google.gson.reflect.TypeToken;
import com.norvozo.app.activitys.HomeEventPlanActivity;
import com.norvozo.app.fragment.OlderListFragment;
import com.norvozo.app.gpbean.CVListBean;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The résumés a company received, campus or social, for one job or all ("" job id), found by a
 * keyword when one is given. A tap opens the résumé; the résumé page pages on through the same
 * request.
 */
public class CVListFragment extends OlderListFragment<CVListBean.CVListBeanData> {

    public static CVListFragment newInstance(String type, String jobsId) {
        return withArgs(new CVListFragment(), "type", type, "jobs_id", jobsId, "keyword", "");
    }

    /** Shows the résumés of the given type that match the keyword, from the first page. */
    public void search(String type, String keyword, boolean typeChanged) {
        if (getArguments() == null) {
            return;
        }
        getArguments().putString("type", type);
        getArguments().putString("keyword", keyword == null ? "" : keyword);
        refresh();
    }

    @Override
    protected String url() {
        return ApiUrls.RESUME_LIST;
    }

    @Override
    protected Map<String, String> params(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("token", AppUtils.getToken());
        params.put("type", arg("type"));
        params.put("jobs_id", arg("jobs_id") == null ? "" : arg("jobs_id"));
        params.put("keyword", arg("keyword"));
        params.put("page", String.valueOf(page));
        return params;
    }

    @Override
    protected Type itemType() {
        return new TypeToken<List<CVListBean.CVListBeanData>>() {
        }.getType();
    }

    /** The rows stand in data.data, the page's list. */
    @Override
    protected JSONArray itemsOf(JSONObject reply) {
        JSONObject page = reply.optJSONObject("data");
        return page == null ? super.itemsOf(reply) : page.optJSONArray("data");
    }

    @Override
    protected CharSequence rowText(CVListBean.CVListBeanData item) {
        return item.getResume_name() + "  " + item.getJobs_name() + "\n" + item.getSchool() + "  "
                + item.getApply_status_cn();
    }

    @Override
    protected void onItemClick(CVListBean.CVListBeanData item) {
        int index = items.indexOf(item);
        HashMap<String, String> params = new HashMap<>(params(1));
        new HomeEventPlanActivity().startCvDetail(getContext(), items, params, index,
                index / PAGE_SIZE + 1, (page, bean, at, size) -> list.getAdapter().notifyDataSetChanged());
    }
}
