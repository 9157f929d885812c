package com.norvozo.app.publicClass;

import androidx.fragment.app.Fragment;

import com.norvozo.app.fragment.LiveListFragmentFactory;
import com.norvozo.app.fragments.CollectionFragmentFactory;
import com.norvozo.app.utils.AppUtils;

/**
 * Makes the pages of lives by type; type 2 ("my lives") is the lives and videos that the user
 * published; type 1 (CollectionListActivity) the public classes the user collected.
 */
public class LiveFragmentFactory {

    public static Fragment newInstance(int type) {
        return LiveListFragmentFactory.newInstance(AppUtils.getMemberId());
    }

    public static Fragment create(int type) {
        return CollectionFragmentFactory.create("5", null);
    }
}
