package com.norvozo.app.business.main.mine;

import androidx.fragment.app.Fragment;

import com.norvozo.app.activitys.HomeActivity;
import com.norvozo.app.base.BaseConstants;
import com.norvozo.app.hall.fragment.CompanyMyFragment;
import com.norvozo.app.hall.fragment.MyFragment;
import com.norvozo.app.home.HomeTabFragment;

/**
 * The personal tab of the older home screen, under its title: a company's or a job seeker's own
 * page, which refreshes each time the tab is shown again.
 */
public class MineFragment extends HomeTabFragment {

    public static MineFragment newInstance(String title) {
        return withTitle(new MineFragment(), title);
    }

    @Override
    protected Fragment createContent() {
        return BaseConstants.COMPANY_TYPE.equals(HomeActivity.userType) ? new CompanyMyFragment() : new MyFragment();
    }

    public void onTabShown(boolean shown) {
        Fragment content = getContent();
        if (content != null) {
            content.onHiddenChanged(!shown);
        }
    }
}
