package com.norvozo.app.fragment;

import java.util.Map;

/**
 * The unpaid tab of ServiceOrderActivity: the orders in state "0".
 */
public class UnpaidOrderFragment extends OrderListFragment {

    @Override
    protected Map<String, String> params(int page) {
        return tabParams(page, "0");
    }
}
