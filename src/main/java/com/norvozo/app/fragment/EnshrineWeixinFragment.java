package com.norvozo.app.fragment;

import com.norvozo.app.fragments.CollectionFragmentFactory;

/**
 * EnshrineActivity's weixin tab: the collected articles shared from WeChat (collect type "6").
 */
public class EnshrineWeixinFragment extends CollectionFragmentFactory.Collected {

    @Override
    protected String collectType() {
        return "6";
    }
}
