package com.norvozo.app.fragment;

import java.util.Map;

/**
 * The to-evaluate tab of ServiceOrderActivity: the orders in state "2".
 */
public class ToEvaluateOrderFragment extends OrderListFragment {

    @Override
    protected Map<String, String> params(int page) {
        return tabParams(page, "2");
    }
}
