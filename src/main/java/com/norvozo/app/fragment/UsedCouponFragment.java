package com.norvozo.app.fragment;

/**
 * The used tab of SecuritiesActivity: the member's coupons in state "1".
 */
public class UsedCouponFragment extends CouponListFragment {

    @Override
    protected String state() {
        return "1";
    }
}
