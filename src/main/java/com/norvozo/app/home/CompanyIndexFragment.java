package com.norvozo.app.home;

import androidx.fragment.app.Fragment;

import com.norvozo.app.hall.fragment.CompanyHallFragment;

/**
 * The home tab of a company user on the older home screen: the company hall.
 */
public class CompanyIndexFragment extends HomeTabFragment {

    @Override
    protected Fragment createContent() {
        return new CompanyHallFragment();
    }
}
