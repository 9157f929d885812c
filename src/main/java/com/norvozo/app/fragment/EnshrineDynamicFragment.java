package com.norvozo.app.fragment;

import com.norvozo.app.fragments.CollectionFragmentFactory;

/**
 * EnshrineActivity's dynamic tab: the collected dynamics (collect type "3").
 */
public class EnshrineDynamicFragment extends CollectionFragmentFactory.Collected {

    @Override
    protected String collectType() {
        return "3";
    }
}
