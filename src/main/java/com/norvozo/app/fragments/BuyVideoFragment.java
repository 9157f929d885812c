/*
 * Fills the shared paged list with the user's purchased video classes. Each page is requested with
 * only the base class's paging parameters, parsed as a list of ClassVideoBean, and shown as title
 * then price on one row.
 */
package com.norvozo.app.fragments;

import com.google.gson.reflect.TypeToken;
import com.norvozo.app.beans.ClassVideoBean;
import com.norvozo.app.fragment.OlderListFragment;
import com.norvozo.app.utils.ApiUrls;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * The video classes the user has bought (ClassesManagementActivity's second tab).
 */
public class BuyVideoFragment extends OlderListFragment<ClassVideoBean> {

    @Override
    protected String url() {
        return ApiUrls.PURCHASED_CLASS_LIST;
    }

    @Override
    protected Map<String, String> params(int page) {
        return pageParams(page);
    }

    @Override
    protected Type itemType() {
        // The anonymous TypeToken subclass keeps the generic list type, so Gson can build
        // ClassVideoBean items.
        return new TypeToken<List<ClassVideoBean>>() {
        }.getType();
    }

    @Override
    protected CharSequence rowText(ClassVideoBean item) {
        return item.getVideoTitle() + "  " + item.getVideoPrice();
    }
}
