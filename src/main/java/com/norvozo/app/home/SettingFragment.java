package com.norvozo.app.home;

import androidx.fragment.app.Fragment;

import com.norvozo.app.hall.fragment.MsgFragment;

/**
 * The messages tab of the older home screen, under its title: the conversations.
 */
public class SettingFragment extends HomeTabFragment {

    public static SettingFragment newInstance(String title) {
        return withTitle(new SettingFragment(), title);
    }

    @Override
    protected Fragment createContent() {
        return new MsgFragment();
    }
}
