package com.easemob.redpacketui.ui.fragment;

import android.os.Bundle;

import com.easemob.redpacketsdk.bean.RedPacketInfo;

/**
 * The red packet account's balance ("small change").
 */
public class ChangeFragment extends RPServiceFragment {
    /** Set when the balance may have changed on a later page. */
    public static boolean needRefresh;

    public static ChangeFragment newInstance(RedPacketInfo redPacketInfo) {
        ChangeFragment fragment = new ChangeFragment();
        Bundle args = new Bundle();
        args.putParcelable("money_info", redPacketInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /** Reloads the balance; with no service it stays unavailable. */
    public void refresh() {
    }
}
