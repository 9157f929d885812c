package com.easemob.redpacketui.ui.fragment;

import android.os.Bundle;

/**
 * Verifies the user's identity before the red packet account can be used.
 */
public class VerifyIdentityFragment extends RPServiceFragment {
    /** Set when a verification changed the account, so the balance page reloads. */
    public static boolean needRefresh;

    public static VerifyIdentityFragment newInstance(int type, String chargeAmount) {
        VerifyIdentityFragment fragment = new VerifyIdentityFragment();
        Bundle args = new Bundle();
        args.putInt("verify_type", type);
        args.putString("extra_charge_amount", chargeAmount);
        fragment.setArguments(args);
        return fragment;
    }
}
