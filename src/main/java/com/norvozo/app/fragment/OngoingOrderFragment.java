package com.norvozo.app.fragment;

import java.util.Map;

/**
 * The ongoing tab of ServiceOrderActivity: the orders in state "1".
 */
public class OngoingOrderFragment extends OrderListFragment {

    @Override
    protected Map<String, String> params(int page) {
        return tabParams(page, "1");
    }
}
