package com.norvozo.app.fragment;

/** The search screen's page of people (kind 1). */
public class PeopleSearchFragment extends TypeSearchFragment {

    @Override
    protected int typeId() {
        return 1;
    }
}
