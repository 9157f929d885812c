package com.norvozo.app.home;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.norvozo.module_community.fragment.CommunityFragment;

/**
 * The found tab of an entrepreneur on the older home screen: the community's feed, whose pages
 * setPosition turns to.
 */
public class FoundFragment extends HomeTabFragment {

    public static FoundFragment newInstance() {
        return new FoundFragment();
    }

    @Override
    protected Fragment createContent() {
        return new CommunityFragment();
    }

    public void setPosition(int position) {
        Fragment content = getContent();
        View view = content == null ? null : content.getView();
        ViewPager2 pager = view == null ? null : view.findViewById(com.norvozo.module_community.R.id.view_pager2);
        if (pager != null && pager.getAdapter() != null && position < pager.getAdapter().getItemCount()) {
            pager.setCurrentItem(position, false);
        }
    }
}
