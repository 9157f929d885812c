/*
 * Lists the tasks and positions of one group space for a given type. newInstance adds "type" to
 * the group id and role arguments that GroupPageFragment.of stores.
 */
package com.norvozo.app.fragment;

import com.google.gson.reflect.TypeToken;
import com.norvozo.app.beans.TaskListBean;
import com.norvozo.app.utils.ApiUrls;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * A group space's recruiting (function "3"): the tasks and positions posted in the group, of the
 * given type.
 */
public class RecruitFragment extends GroupPageFragment<TaskListBean> {

    public static RecruitFragment newInstance(String groupId, String type, String memberRole) {
        RecruitFragment fragment = of(new RecruitFragment(), groupId, memberRole);
        // getArguments is non-null here because of has just set the arguments bundle.
        fragment.getArguments().putString("type", type);
        return fragment;
    }

    @Override
    protected String url() {
        return ApiUrls.GROUP_TASK_LIST;
    }

    @Override
    protected Map<String, String> params(int page) {
        // The parent supplies the token, page, group id and member role, so only the type is added
        // here.
        Map<String, String> params = super.params(page);
        params.put("type", arg("type"));
        return params;
    }

    @Override
    protected Type itemType() {
        return new TypeToken<List<TaskListBean>>() {
        }.getType();
    }

    @Override
    protected CharSequence rowText(TaskListBean item) {
        return item.getTitle() + "  " + item.getDescribes();
    }
}
