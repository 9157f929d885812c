package com.norvozo.app.business.main.mine;

import androidx.fragment.app.Fragment;

import com.norvozo.app.base.BaseConstants;
import com.norvozo.app.hall.fragment.CompanyMyFragment;
import com.norvozo.app.hall.fragment.MyFragment;
import com.norvozo.app.home.HomeTabFragment;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.beans.UserInfoBean;

/**
 * The personal tab of the older home screen, under its title: a company's or a job seeker's own
 * page, which refreshes each time the tab is shown again.
 */
public class MineFragment extends HomeTabFragment {

    /** Set by screens that change what the tab shows (the order list); cleared once it is shown again. */
    public static boolean shouldRefresh;

    public static MineFragment newInstance(String title) {
        return withTitle(new MineFragment(), title);
    }

    @Override
    protected Fragment createContent() {
        UserInfoBean user = UserDataManager.Companion.getInstance().getUserInfo2();
        boolean company = user != null && BaseConstants.COMPANY_TYPE.equals(user.getUserType());
        return company ? new CompanyMyFragment() : new MyFragment();
    }

    public void onTabShown(boolean shown) {
        Fragment content = getContent();
        if (content != null) {
            content.onHiddenChanged(!shown);
        }
        if (shown) {
            shouldRefresh = false;
        }
    }
}
