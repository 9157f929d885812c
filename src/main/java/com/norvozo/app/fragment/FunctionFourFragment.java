/*
 * Lists a group's video classes page by page with the group page's own parameters, showing each
 * class by its video title.
 */
package com.norvozo.app.fragment;

import com.google.gson.reflect.TypeToken;
import com.norvozo.app.beans.ClassVideoBean;
import com.norvozo.app.utils.ApiUrls;

import java.lang.reflect.Type;
import java.util.List;

/**
 * A group space's classes (function "4"): the video classes linked to the group.
 */
public class FunctionFourFragment extends GroupPageFragment<ClassVideoBean> {

    public static FunctionFourFragment newInstance(String groupId, String memberRole) {
        // of fills in the group id and member role; this page adds no other arguments.
        return of(new FunctionFourFragment(), groupId, memberRole);
    }

    @Override
    protected String url() {
        return ApiUrls.GROUP_CLASS_LIST;
    }

    @Override
    protected Type itemType() {
        return new TypeToken<List<ClassVideoBean>>() {
        }.getType();
    }

    @Override
    protected CharSequence rowText(ClassVideoBean item) {
        // A row shows only the class's video title.
        return item.getVideoTitle();
    }
}
