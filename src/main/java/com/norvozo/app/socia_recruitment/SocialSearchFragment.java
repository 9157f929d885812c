package com.norvozo.app.socia_recruitment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norvozo.app.hall.fragment.JobFragment;
import com.norvozo.app.home.HomeTabFragment;

/**
 * The job list of the older screens (the home screen's job tab, Social_Search_Activity): the jobs
 * page, opened for a list type and the banner it came from ("type", "BannerId").
 */
public class SocialSearchFragment extends HomeTabFragment {

    public static SocialSearchFragment newInstance(String type, String bannerId) {
        SocialSearchFragment fragment = new SocialSearchFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("BannerId", bannerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Fragment createContent() {
        return new JobFragment();
    }
}
