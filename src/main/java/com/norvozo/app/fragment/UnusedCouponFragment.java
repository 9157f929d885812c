package com.norvozo.app.fragment;

/**
 * The unused tab of SecuritiesActivity: the member's coupons in state "0".
 */
public class UnusedCouponFragment extends CouponListFragment {

    @Override
    protected String state() {
        return "0";
    }
}
