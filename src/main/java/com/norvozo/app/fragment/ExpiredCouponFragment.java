package com.norvozo.app.fragment;

/**
 * The expired tab of SecuritiesActivity: the member's coupons in state "2".
 */
public class ExpiredCouponFragment extends CouponListFragment {

    @Override
    protected String state() {
        return "2";
    }
}
