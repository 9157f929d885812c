package com.norvozo.app.fragments;

import androidx.fragment.app.Fragment;

/**
 * A collected list of the given kind (CollectionListActivity's videos, code "10", ask for kind 3);
 * the other two arguments are not read.
 */
public class FavoriteListFragmentFactory {

    public static Fragment create(int collectType, int from, String keyword) {
        return CollectionFragmentFactory.create(String.valueOf(collectType), null);
    }
}
