package com.norvozo.app.fragment;

/** The search screen's page of companies, the organisations' communities (kind 7). */
public class CompanySearchFragment extends TypeSearchFragment {

    @Override
    protected int typeId() {
        return 7;
    }
}
