/*
 * Lists received résumés in two CVListFragment pages, "campus" and "social", both filtered by a
 * job id taken from the launching intent, under a tab strip and a pager. start packs the "type"
 * and "jobs_id" extras. onCreate sets the layout, then calls initFindViewByIds, initListener and
 * initLoadData in that order, because each step uses views or fields the previous step set.
 * initLoadData builds the page list and the title list in matching order, hands them to the
 * adapter, styles the tabs, then picks the first page from type. Tab callbacks keep the title
 * colors, the pager page and the analytics events in step.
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
import androidx.fragment.app.FragmentPagerAdapter;

import com.norvozo.app.Enum.YMengEventIDEnum;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.company.recruit.fragment.CVListFragment;
import com.norvozo.app.personalcenter.NoScrollViewPager;
import com.norvozo.app.utils.AnalyticsUtils2;
import com.norvozo.app.widget.horizontalscrollview.TabLayout;

import java.util.ArrayList;

public class CVActivity extends BaseActivity implements View.OnClickListener {
    private NoScrollViewPager viewPager;
    private TextView leftButton;
    private TabLayout tabLayout;
    /**
     * Holder for whichever tab title was styled last. setupTabs and each tab callback overwrite it
     * with a fresh holder, so it does not track the current tab.
     */
    private TabHolder selectedTab;
    private ArrayList<String> tabTitles;
    /**
     * A type of "1" opens on page 1 (social). Any other value, or no value, stays on page 0.
     */
    private String type;
    private String jobsId;
    private TextView searchButton;
    /**
     * Pages in pager order: index 0 is campus and index 1 is social. getItem indexes into this
     * list by position, but getCount uses the title count, so the two lists must keep the same
     * length and order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * The type and jobId arguments travel as the "type" and "jobs_id" extras that initLoadData
     * reads.
     */
    public static void start(Activity activity, String type,String jobId) {
        Intent it = new Intent(activity, CVActivity.class);
        it.putExtra("type", type);
        it.putExtra("jobs_id", jobId);
        activity.startActivity(it);
    }

    @Override
    public void initFindViewByIds() {
        super.initFindViewByIds();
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
        // jobs_id is read only when a type extra is present. Without a type extra, jobsId stays
        // null and both pages receive null.
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
            jobsId = getIntent().getStringExtra("jobs_id");
        }


        hideTitle();

        // Both pages get the same job id; only the recruit kind string differs.
        fragments.add(CVListFragment.newInstance("campus",jobsId));
        fragments.add(CVListFragment.newInstance("social",jobsId));

        tabTitles = new ArrayList<String>();
        tabTitles.add(getString(R.string.campus_recruit));
        tabTitles.add(getString(R.string.social_recruit));

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), getActivity(), tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // This creates one tab per adapter page, which setupTabs then fetches by index, so it must
        // run before setupTabs.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setEnabled(false);
        tabLayout.setClickable(false);
        setupTabs();

        // Example: type "1" moves the pager to page 1, and setupTabs has already registered the
        // selection listener by then. Otherwise page 0 is already current, so the campus résumé
        // list event is logged here directly.
        if ("1".equals(type)) {
            viewPager.setCurrentItem(1);
        } else {
            AnalyticsUtils2.onEvent(getContext(), YMengEventIDEnum.s_company_campus_resume_received_list.getEventID());
        }
    }

    /**
     * Serves pages from the outer fragments list and titles from the list passed in. The Context
     * argument is not stored.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<String> titles;

        public TabPagerAdapter(FragmentManager fm, Context homeFragment, ArrayList<String> titleList) {
            super(fm);
            this.titles = titleList;
        }

        @Override
        public int getCount() {
            return titles.size();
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
     * Gives each tab the tab_item layout and its title text. Tab 0 starts highlighted in
     * colorsDD0000 and the rest start black, matching page 0 being current at this point. It then
     * registers the listener that keeps the highlight, the pager and analytics in step.
     */
    private void setupTabs() {
        selectedTab = null;

        for (int i = 0; i < tabTitles.size(); ++i) {
            // getTabAt depends on setupWithViewPager having made a tab for each title; a missing
            // tab would fail on the next line.
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tab_item);
            selectedTab = new TabHolder(tab.getCustomView());
            selectedTab.titleView.setText(tabTitles.get(i));

            if (i == 0) {
                selectedTab.titleView.setSelected(true);
                selectedTab.titleView.setTextColor(getResources().getColor(R.color.colorsDD0000));
            }else {
                selectedTab.titleView.setTextColor(getResources().getColor(R.color.black));
            }
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Marks this tab's title selected in colorsDD0000 and moves the pager to tab.getPosition(). It
            // logs the campus event for 0 and the social event for 1, and nothing for any other
            // index.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedTab = new TabHolder(tab.getCustomView());
                selectedTab.titleView.setSelected(true);
                selectedTab.titleView.setTextColor(getResources().getColor(R.color.colorsDD0000));
                viewPager.setCurrentItem(tab.getPosition());
                if (tab.getPosition() == 0) {
                    AnalyticsUtils2.onEvent(getContext(), YMengEventIDEnum.s_company_campus_resume_received_list.getEventID());
                } else if (tab.getPosition() == 1) {
                    AnalyticsUtils2.onEvent(getContext(), YMengEventIDEnum.s_company_sociaty_resume_received_list.getEventID());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Resets the tab losing selection to plain black and not selected, so only one
                // title stays highlighted.
                selectedTab = new TabHolder(tab.getCustomView());
                selectedTab.titleView.setSelected(false);
                selectedTab.titleView.setTextColor(getResources().getColor(R.color.black));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Wraps a tab's custom view and finds its tv_tab_name title, so the view passed in has to come
     * from tab_item.
     */
    class TabHolder {
        TextView titleView;

        public TabHolder(View item) {
            titleView = item.findViewById(R.id.tv_tab_name);
        }
    }

    @Override
    public void onClick(View v) {
        // The left button closes this screen; the search button opens SearchCVActivity with no
        // extras.
        switch (v.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.tv_search_btn:
                SearchCVActivity.start(this);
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
