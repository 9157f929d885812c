/*
 * Hands each call to CollectionFragmentFactory with code "8" and no second argument.
 */
package com.norvozo.app.socia_recruitment;

import androidx.fragment.app.Fragment;

import com.norvozo.app.fragments.CollectionFragmentFactory;

/**
 * The collected positions (CollectionListActivity, code "8").
 */
public class SocialRecruitmentFragmentFactory {

    public static Fragment create() {
        return CollectionFragmentFactory.create("8", null);
    }
}
