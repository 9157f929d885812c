package com.norvozo.app.fragment;

import java.util.Map;

/**
 * The ongoing tab of DemandOrderActivity: the orders in state "1".
 */
public class OngoingOrdersFragment extends OrderListFragment {

    public static OngoingOrdersFragment newInstance(String orderType) {
        return withArgs(new OngoingOrdersFragment(), "type", orderType);
    }

    @Override
    protected Map<String, String> params(int page) {
        return tabParams(page, "1");
    }
}
