package com.norvozo.app.fragment;

import java.util.Map;

/**
 * The to-evaluate tab of DemandOrderActivity: the orders in state "2".
 */
public class PendingReviewFragment extends OrderListFragment {

    public static PendingReviewFragment newInstance(String orderType) {
        return withArgs(new PendingReviewFragment(), "type", orderType);
    }

    @Override
    protected Map<String, String> params(int page) {
        return tabParams(page, "2");
    }
}
