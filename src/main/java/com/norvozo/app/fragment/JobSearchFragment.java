package com.norvozo.app.fragment;

/** The search screen's page of jobs offered (kind 2). */
public class JobSearchFragment extends TypeSearchFragment {

    @Override
    protected int typeId() {
        return 2;
    }

    public void refreshSearch(boolean refresh, String keyword) {
        searchRefresh(refresh, keyword);
    }
}
