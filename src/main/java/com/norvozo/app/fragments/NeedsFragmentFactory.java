package com.norvozo.app.fragments;

import androidx.fragment.app.Fragment;

/**
 * The collected list CollectionListActivity shows for code "7" (titled events).
 */
public class NeedsFragmentFactory {

    public static Fragment create() {
        return CollectionFragmentFactory.create("7", null);
    }
}
