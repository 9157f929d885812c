package com.norvozo.app.fragment;

import java.util.Map;

/**
 * The all-orders tab of ServiceOrderActivity: the orders in state "3".
 */
public class AllOrderFragment extends OrderListFragment {

    @Override
    protected Map<String, String> params(int page) {
        return tabParams(page, "3");
    }
}
