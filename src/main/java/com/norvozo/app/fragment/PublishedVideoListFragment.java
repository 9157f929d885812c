/*
 * Lists the lives and videos the current user published, one name-and-time line each. The request
 * carries only the user's token and the page number, with no member id.
 */
package com.norvozo.app.fragment;

import com.google.gson.reflect.TypeToken;
import com.norvozo.app.beans.LiveBuyBean;
import com.norvozo.app.utils.ApiUrls;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * The lives and videos the user has published (LiveManagementActivity's first tab).
 */
public class PublishedVideoListFragment extends OlderListFragment<LiveBuyBean> {

    @Override
    protected String url() {
        return ApiUrls.PUBLISHED_LIVE_LIST;
    }

    @Override
    protected Map<String, String> params(int page) {
        return pageParams(page);
    }

    @Override
    protected Type itemType() {
        return new TypeToken<List<LiveBuyBean>>() {
        }.getType();
    }

    @Override
    protected CharSequence rowText(LiveBuyBean item) {
        // Shows the creation time, where the purchased list shows the buy time.
        return item.getLiveName() + "  " + item.getCreateTime();
    }
}
