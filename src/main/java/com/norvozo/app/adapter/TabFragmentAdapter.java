package com.norvozo.app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pages of fragments; the page titles come from pageTitles, or from tabTitles where that is empty.
 */
public class TabFragmentAdapter extends TabFragmentPagerAdapter {

    public TabFragmentAdapter(FragmentManager manager, List<String> tabTitles, List<Fragment> fragments, List<String> pageTitles) {
        super(manager, null, pageTitles == null || pageTitles.isEmpty() ? tabTitles : pageTitles, fragments);
    }
}
