package com.norvozo.app.fragments;

/**
 * The collected list CollectionListActivity shows for code "3" (titled dynamics).
 */
public class SkillServiceFragment extends CollectionFragmentFactory.Collected {

    @Override
    protected String collectType() {
        return "3";
    }
}
