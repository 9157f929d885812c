package com.norvozo.app.publicClass;

import androidx.fragment.app.Fragment;

import com.norvozo.app.fragment.LiveListFragmentFactory;
import com.norvozo.app.utils.AppUtils;

/**
 * Makes the pages of lives by type; type 2 ("my lives") is the lives and videos that the user
 * published.
 */
public class LiveFragmentFactory {

    public static Fragment newInstance(int type) {
        return LiveListFragmentFactory.newInstance(AppUtils.getMemberId());
    }
}
