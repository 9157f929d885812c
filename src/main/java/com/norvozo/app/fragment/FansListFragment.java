/*
 * Lists, page by page, either the members one member follows or the members who follow him, chosen
 * by the view type saved at creation, and draws them with FansAdapter. Each request names the
 * signed-in user as the requester and the viewed member, falling back to the signed-in member when
 * none is given. It also sends the stored coordinates. A subclass changes whose list is shown by
 * overriding viewedMemberId.
 */
package com.norvozo.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.norvozo.app.adapter.FansAdapter;
import com.norvozo.app.beans.MyFansbean;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The people a member follows (view type "1") or who follow him (otherwise); a tap opens one.
 */
public class FansListFragment extends OlderListFragment<MyFansbean> {

    /**
     * Created on the first call to adapter() and reused afterwards, so the list and its click
     * handler stay bound to the same items.
     */
    private FansAdapter adapter;

    public static FansListFragment newInstance(String viewedMemberId, String viewType) {
        FansListFragment fragment = new FansListFragment();
        Bundle args = new Bundle();
        args.putString("ViewedMemberId", viewedMemberId);
        args.putString("type", viewType);
        fragment.setArguments(args);
        return fragment;
    }

    protected String arg(String key) {
        // Returns null when the fragment was made without arguments.
        return getArguments() == null ? null : getArguments().getString(key);
    }

    /** The member whose list is shown. */
    protected String viewedMemberId() {
        return arg("ViewedMemberId");
    }

    @Override
    protected String url() {
        // Only the exact string "1" picks the following list; null or any other value gives the
        // fans list.
        return "1".equals(arg("type")) ? ApiUrls.FOLLOWING_LIST_URL : ApiUrls.FANS_LIST_URL;
    }

    @Override
    protected Map<String, String> params(int page) {
        Map<String, String> params = new HashMap<>();
        String viewed = viewedMemberId();
        params.put("RequestingUserId", AppUtils.getUserId());
        // An empty or missing viewed id shows the signed-in member's own list.
        params.put("ViewedMemberId", TextUtils.isEmpty(viewed) ? AppUtils.getMemberId() : viewed);
        // AppUtils turns the page index and PAGE_SIZE into the server's page parameter.
        params.put("Page", AppUtils.getPageParam(page, PAGE_SIZE));
        params.put("Lon", AppUtils.getLongitude(getContext()));
        params.put("Lat", AppUtils.getLatitude(getContext()));
        return params;
    }

    @Override
    protected Type itemType() {
        return new TypeToken<List<MyFansbean>>() {
        }.getType();
    }

    @Override
    protected RecyclerView.Adapter<?> adapter() {
        if (adapter == null) {
            adapter = new FansAdapter(items, getContext());
            // The click reports a position in items, so it relies on the adapter holding this same
            // list; the member at that position is opened.
            adapter.setOnFansItemClickListener((position, view) ->
                    AppUtils.openUserHome(getContext(), items.get(position).MemberId));
        }
        return adapter;
    }
}
