/*
 * Builds the page that lists one member's published lives and videos. newInstance stores the
 * member id as an argument, and the nested page reads it back each time OlderListFragment asks for
 * a page's parameters.
 */
package com.norvozo.app.fragment;

import com.google.gson.reflect.TypeToken;
import com.norvozo.app.beans.LiveBuyBean;
import com.norvozo.app.utils.ApiUrls;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Makes the page of a member's lives (ArticleAndLiveListMoreActivity, type "2"): the lives and
 * videos the member published.
 */
public class LiveListFragmentFactory {

    /**
     * Keeping the id in the arguments rather than a field means it is still there when the system
     * recreates the fragment.
     */
    public static BaseEventFragment newInstance(String memberId) {
        return OlderListFragment.withArgs(new MemberLivesFragment(), "memberId", memberId);
    }

    public static class MemberLivesFragment extends OlderListFragment<LiveBuyBean> {

        @Override
        protected String url() {
            return ApiUrls.PUBLISHED_LIVE_LIST;
        }

        @Override
        protected Map<String, String> params(int page) {
            Map<String, String> params = pageParams(page);
            // The member id is added on top of the token and page number from pageParams.
            params.put("memberId", arg("memberId"));
            return params;
        }

        @Override
        protected Type itemType() {
            return new TypeToken<List<LiveBuyBean>>() {
            }.getType();
        }

        @Override
        protected CharSequence rowText(LiveBuyBean item) {
            // Each row shows the live's name and its creation time.
            return item.getLiveName() + "  " + item.getCreateTime();
        }
    }
}
