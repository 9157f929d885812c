package com.easemob.redpacketui.ui.fragment;

import android.os.Bundle;

/**
 * Binds a bank card to the red packet account, for the purpose bindFrom names.
 */
public class BindBankCardFragment extends RPServiceFragment {

    public static BindBankCardFragment newInstance(int bindFrom, String chargeAmount) {
        BindBankCardFragment fragment = new BindBankCardFragment();
        Bundle args = new Bundle();
        args.putInt("bind_from_tag", bindFrom);
        args.putString("extra_charge_amount", chargeAmount);
        fragment.setArguments(args);
        return fragment;
    }
}
