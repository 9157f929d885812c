package com.norvozo.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * The same list for the member's company account (its own member id, when given): whom it
 * follows (view type "1") or who follows it.
 */
public class FollowListFragment extends FansListFragment {

    public static FollowListFragment newInstance(String viewedMemberId, String gpMemberId, String viewType) {
        FollowListFragment fragment = new FollowListFragment();
        Bundle args = new Bundle();
        args.putString("ViewedMemberId", viewedMemberId);
        args.putString("gpMemberId", gpMemberId);
        args.putString("type", viewType);
        fragment.setArguments(args);
        return fragment;
    }

    public static FollowListFragment newInstance(String viewedMemberId, String viewType) {
        return newInstance(viewedMemberId, null, viewType);
    }

    @Override
    protected String viewedMemberId() {
        String gp = arg("gpMemberId");
        return TextUtils.isEmpty(gp) ? super.viewedMemberId() : gp;
    }
}
