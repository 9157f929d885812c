package com.norvozo.app.home;

import androidx.fragment.app.Fragment;

import com.norvozo.app.hall.fragment.HallFragment;

/**
 * The home tab of a job seeker (working or campus) on the older home screen: the job hall.
 */
public class SocietyIndexFragment extends HomeTabFragment {

    @Override
    protected Fragment createContent() {
        return new HallFragment();
    }
}
