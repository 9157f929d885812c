/*
 * Lists recruiting positions in two RecruitingListFragment pages, "campus" and "social", under a
 * tab strip and a pager. start passes an optional "type" extra. onCreate sets the layout, then
 * calls initFindViewByIds, initListener and initLoadData in that order, since each uses what the
 * previous one set. initLoadData empties the pager views, the page list and the tabs before
 * rebuilding them, so pages, titles and tabs line up by index. Tab callbacks recolor titles, move
 * the pager and log list events. Back finishes the screen, and search opens
 * SearchRecruitingPositionsActivity.
 */
package com.norvozo.app.home.recruitingpositions.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norvozo.app.Enum.YMengEventIDEnum;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.company.recruit.fragment.RecruitingListFragment;
import com.norvozo.app.personalcenter.NoScrollViewPager;
import com.norvozo.app.utils.AnalyticsUtils2;
import com.norvozo.app.widget.horizontalscrollview.TabLayout;

import java.util.ArrayList;

public class RecruitingPositionsActivity extends BaseActivity implements View.OnClickListener {
    private NoScrollViewPager viewPager;
    private TextView leftButton;
    private TabLayout tabLayout;
    /**
     * Points at the holder built most recently by setupTabs or a tab callback, not necessarily the
     * selected tab.
     */
    private TabHolder selectedTab;
    ArrayList<String> tabTitles;
    private String type;
    /**
     * Cached here so that the adapter and the final executePendingTransactions call in
     * initLoadData use the same manager.
     */
    private FragmentManager fragmentManager;
    /**
     * Besides sitting in fragments, campusFragment is page 0 and socialFragment is page 1.
     */
    private RecruitingListFragment campusFragment;
    private RecruitingListFragment socialFragment;
    private TextView searchButton;
    /**
     * Page list read by the adapter for both getCount and getItem, so its order must match
     * tabTitles.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    public static void start(Activity activity, String type) {
        Intent it = new Intent(activity, RecruitingPositionsActivity.class);
        it.putExtra("type", type);
        activity.startActivity(it);
    }

    @Override
    public void initFindViewByIds() {
        super.initFindViewByIds();
        fragmentManager = getSupportFragmentManager();
        viewPager = findViewById(R.id.infoViewPager);
        leftButton = findViewById(R.id.left);
        tabLayout = findViewById(R.id.tabLayout);
        searchButton = findViewById(R.id.tv_search_btn);
    }

    @Override
    public void initListener() {
        super.initListener();
        leftButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
    }

    @Override
    public void initLoadData() {
        super.initLoadData();
        hideTitle();
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }

        // Clears what an earlier run left behind. A repeated call therefore starts from an empty
        // pager and list instead of appending a third and fourth page.
        viewPager.removeAllViews();
        fragments.clear();

        tabLayout.removeAllTabs();

        campusFragment = RecruitingListFragment.newInstance("campus");
        socialFragment = RecruitingListFragment.newInstance("social");
        fragments.add(campusFragment);
        fragments.add(socialFragment);

        tabTitles = new ArrayList<String>();
        tabTitles.add(getString(R.string.str_school_recruitment));
        tabTitles.add(getString(R.string.str_social_recruitment));

        // The pager gets a state adapter. It builds pages through getItem from the fragments list
        // above, so that list must be filled before this line.
        RecruitingTabPagerAdapter pagerAdapter = new RecruitingTabPagerAdapter(fragmentManager, RecruitingPositionsActivity.this, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setEnabled(false);
        tabLayout.setClickable(false);
        setupTabs();

        // Example: type "1" shows page 1 (social). Any other value keeps page 0, which is already
        // current, so the campus recruitment list event is logged here.
        if ("1".equals(type)) {
            viewPager.setCurrentItem(1);
        } else {
            AnalyticsUtils2.onEvent(getContext(), YMengEventIDEnum.s_company_campus_recruitment_list.getEventID());
        }

        // Runs any fragment transactions the pager setup queued now, instead of on a later pass of
        // the main thread.
        fragmentManager.executePendingTransactions();
    }

    /**
     * Takes its count from fragments and its titles from the list passed in, so both lists must be
     * the same size. The Context argument is not kept.
     */
    public class RecruitingTabPagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<String> titles;

        public RecruitingTabPagerAdapter(FragmentManager fm, Context homeFragment, ArrayList<String> titleList) {
            super(fm);
            this.titles = titleList;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }


    /**
     * Needs the tabs that setupWithViewPager created. Each tab gets tab_item with its title, with
     * tab 0 in colorsDD0000 and the others black, before the selection listener is attached.
     */
    private void setupTabs() {
        selectedTab = null;
        for (int i = 0; i < tabTitles.size(); ++i) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tab_item);
            selectedTab = new TabHolder(tab.getCustomView());
            selectedTab.titleView.setText(tabTitles.get(i));

            if (i == 0) {
                selectedTab.titleView.setSelected(true);
                selectedTab.titleView.setTextColor(getResources().getColor(R.color.colorsDD0000));
            } else {
                selectedTab.titleView.setTextColor(getResources().getColor(R.color.black));
            }
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Highlights this tab in colorsDD0000 and moves the pager to tab.getPosition(). It logs the
            // campus event for 0 and the social event for 1; other indexes log nothing.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A new holder is built from the tab's own custom view on every callback, so no
                // stale view reference is reused.
                selectedTab = new TabHolder(tab.getCustomView());
                selectedTab.titleView.setSelected(true);
                selectedTab.titleView.setTextColor(getResources().getColor(R.color.colorsDD0000));
                viewPager.setCurrentItem(tab.getPosition());
                if (tab.getPosition() == 0) {
                    AnalyticsUtils2.onEvent(getContext(), YMengEventIDEnum.s_company_campus_recruitment_list.getEventID());
                } else if (tab.getPosition() == 1) {
                    AnalyticsUtils2.onEvent(getContext(), YMengEventIDEnum.s_company_sociaty_recruitment_list.getEventID());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Returns the outgoing tab to black and not selected, so the highlight moves
                // rather than accumulating.
                selectedTab = new TabHolder(tab.getCustomView());
                selectedTab.titleView.setSelected(false);
                selectedTab.titleView.setTextColor(getResources().getColor(R.color.black));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    class TabHolder {
        TextView titleView;

        public TabHolder(View item) {
            // Assumes the view comes from tab_item, which holds tv_tab_name.
            titleView = item.findViewById(R.id.tv_tab_name);
        }
    }

    @Override
    public void onClick(View v) {
        // The left button finishes this screen; the search button opens
        // SearchRecruitingPositionsActivity with no extras.
        switch (v.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.tv_search_btn:
                SearchRecruitingPositionsActivity.start(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_recruitingpositions);
        initFindViewByIds();
        initListener();
        initLoadData();
    }
}
