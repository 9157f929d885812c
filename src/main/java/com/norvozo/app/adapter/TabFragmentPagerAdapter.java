/*
 * Feeds a pager one fragment per page from the given list, with an optional title list matched by
 * index; both lists are kept by reference, not copied.
 */
package com.norvozo.app.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments under tabs with these titles.
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<String> titles;
    private final List<Fragment> fragments;

    public TabFragmentPagerAdapter(FragmentManager manager, Context context, List<String> titles, List<Fragment> fragments) {
        // With this behavior only the page on screen reaches RESUMED; the other pages stop at
        // STARTED.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null list or a missing title gives no title: with three fragments and two titles, page
        // 2 has none.
        return titles == null || position >= titles.size() ? null : titles.get(position);
    }
}
