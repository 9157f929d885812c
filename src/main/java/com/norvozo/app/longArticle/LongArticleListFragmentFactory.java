/*
 * Builds a paging list fragment of long articles whose request, parsing and taps all depend on the
 * four strings given to newInstance. The strings are stored as fragment arguments, so they survive
 * the fragment being recreated, and each step reads them back through arg. The fragment gives its
 * parent OlderListFragment the address, the form for each page, where the items lie in the reply,
 * their type for Gson, and the adapter.
 */
package com.norvozo.app.longArticle;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.norvozo.app.beans.LongArticleListBean;
import com.norvozo.app.fragment.BaseEventFragment;
import com.norvozo.app.fragment.OlderListFragment;
import com.norvozo.app.longArticle.adapter.LongArticleListAdapter;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Makes the pages of long articles: the published ones (type "", or "2" for the member named) or
 * the drafts (type "3"), of a group where one is named. A tap opens an article, or a draft in the
 * editor.
 */
public class LongArticleListFragmentFactory {

    /**
     * The same as newInstance, with the result typed as a plain Fragment.
     */
    public static Fragment create(String type, String memberId, String groupId, String groupName) {
        return newInstance(type, memberId, groupId, groupName);
    }

    public static BaseEventFragment newInstance(String type, String memberId, String groupId, String groupName) {
        ArticleListFragment fragment = new ArticleListFragment();
        // A null string is stored as is; arg reads it back as "".
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("memberId", memberId);
        args.putString("groupId", groupId);
        args.putString("groupName", groupName);
        fragment.setArguments(args);
        return fragment;
    }

    public static class ArticleListFragment extends OlderListFragment<LongArticleListBean.LongArticleBean> {

        private LongArticleListAdapter adapter;

        protected String arg(String key) {
            // Gives "" when there are no arguments, the key is missing, or its value is null, so
            // the form and the type checks never meet null.
            return getArguments() == null ? "" : getArguments().getString(key, "");
        }

        @Override
        protected String url() {
            return ApiUrls.ARTICLE_LIST_BY_USER;
        }

        @Override
        protected Map<String, String> params(int page) {
            Map<String, String> params = new HashMap<>();
            params.put("token", AppUtils.getToken());
            // The page number and PAGE_SIZE are combined into one value by
            // AppUtils.buildPageParam.
            params.put("Page", AppUtils.buildPageParam(page, PAGE_SIZE));
            // Each filter is sent even when empty, as "".
            params.put("type", arg("type"));
            params.put("memberId", arg("memberId"));
            params.put("groupId", arg("groupId"));
            return params;
        }

        /** The reply's articles stand in data.articleList. */
        @Override
        protected JSONArray itemsOf(JSONObject reply) {
            JSONObject data = reply.optJSONObject("data");
            // Gives null when either data or articleList is missing from the reply.
            return data == null ? null : data.optJSONArray("articleList");
        }

        @Override
        protected Type itemType() {
            // The anonymous TypeToken subclass keeps the full generic type List of LongArticleBean
            // for Gson.
            return new TypeToken<List<LongArticleListBean.LongArticleBean>>() {
            }.getType();
        }

        @Override
        protected RecyclerView.Adapter<?> adapter() {
            // Made once per fragment; later calls return the same adapter.
            if (adapter == null) {
                // The adapter shows the page's own list, which every load fills.
                adapter = new LongArticleListAdapter(getContext()) {
                    {
                        listData = items;
                    }
                };
                adapter.setOnItemClickListener((article, position) -> {
                    // The type is read at the time of the tap, from the arguments.
                    if ("3".equals(arg("type"))) {
                        // A draft opens in the editor together with the group it belongs to.
                        LongArticleActivity.newInstance(getContext(), 2, article.getArticleId(), arg("groupId"), arg("groupName"));
                    } else {
                        LongArticleDetailActivity.newInstance(getContext(), 2, "", article.getArticleId(), "", false, arg("groupId"));
                    }
                });
            }
            return adapter;
        }
    }
}
