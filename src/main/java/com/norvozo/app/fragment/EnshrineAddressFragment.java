package com.norvozo.app.fragment;

import com.norvozo.app.fragments.CollectionFragmentFactory;

/**
 * EnshrineActivity's address tab: the collected events, each with its address (collect type "7").
 */
public class EnshrineAddressFragment extends CollectionFragmentFactory.Collected {

    @Override
    protected String collectType() {
        return "7";
    }
}
