/*
 * Pages the given fragments as tabs through TabFragmentPagerAdapter, passing null as the third
 * argument. The pages follow the list's order.
 */
package com.norvozo.app.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * A member's coupons in pages: unused, used, expired.
 */
public class SecuritiesPagerAdapter extends TabFragmentPagerAdapter {

    public SecuritiesPagerAdapter(List<Fragment> fragments, Context context, FragmentManager manager) {
        super(manager, context, null, fragments);
    }
}
