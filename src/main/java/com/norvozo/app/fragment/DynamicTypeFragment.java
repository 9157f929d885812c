/*
 * Lists a group's posts page by page. Each request carries the group page's own parameters plus
 * the label id and type saved at creation. Each row shows the poster's nickname and the post's
 * text.
 */
package com.norvozo.app.fragment;

import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.norvozo.app.beans.NewDynamicBean;
import com.norvozo.app.utils.ApiUrls;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * A group's posts: all of them (type 1001, a group space's function "1") or those under one of its
 * labels (type 1003, GroupDynamicTypeActivity).
 */
public class DynamicTypeFragment extends GroupPageFragment<NewDynamicBean.NewDynamicData> {

    public static DynamicTypeFragment newInstance(String groupId, String labelId, int type, String memberRole) {
        // of builds the fragment with the group id and role. The label and type go into the same
        // Bundle, so this relies on of having set arguments.
        DynamicTypeFragment fragment = of(new DynamicTypeFragment(), groupId, memberRole);
        Bundle args = fragment.getArguments();
        args.putString("labelId", labelId);
        args.putString("type", String.valueOf(type));
        return fragment;
    }

    @Override
    protected String url() {
        return ApiUrls.GROUP_DYNAMIC_LIST;
    }

    @Override
    protected Map<String, String> params(int page) {
        // Starts from the group page's own parameters and adds the label and type on every page
        // request.
        Map<String, String> params = super.params(page);
        params.put("labelId", arg("labelId"));
        params.put("type", arg("type"));
        return params;
    }

    @Override
    protected Type itemType() {
        return new TypeToken<List<NewDynamicBean.NewDynamicData>>() {
        }.getType();
    }

    @Override
    protected CharSequence rowText(NewDynamicBean.NewDynamicData item) {
        // Rows read "nickname: text".
        return item.getNickname() + ": " + item.getContent();
    }
}
