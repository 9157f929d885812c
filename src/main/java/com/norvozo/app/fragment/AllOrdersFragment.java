package com.norvozo.app.fragment;

import java.util.Map;

/**
 * The all-orders tab of DemandOrderActivity: the orders in state "3".
 */
public class AllOrdersFragment extends OrderListFragment {

    public static AllOrdersFragment newInstance(String orderType) {
        return withArgs(new AllOrdersFragment(), "type", orderType);
    }

    @Override
    protected Map<String, String> params(int page) {
        return tabParams(page, "3");
    }
}
