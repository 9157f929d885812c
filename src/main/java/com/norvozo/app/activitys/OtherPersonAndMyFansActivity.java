/*
 * Shows a two-page follow/follower list for one member. start and startWithGpMember put the list
 * type, the viewed member id and either a default page or a gp member id into the Intent, and
 * onCreate reads them to choose the title. initLoadData builds a fans fragment and a follow
 * fragment and picks their tab titles using the same two tests: is the viewed member the signed-in
 * member, and which type was passed. initTabs gives each tab a custom label view, and a selection
 * listener then keeps the labels red or black in step with the pager.
 */
package com.norvozo.app.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norvozo.app.R;
import com.norvozo.app.adapter.TabFragmentPagerAdapter;
import com.norvozo.app.fragment.FollowListFragment;
import com.norvozo.app.fragment.FansListFragment;
import com.norvozo.app.personalcenter.NoScrollViewPager;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.widget.horizontalscrollview.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注 / 粉丝列表的Activity
 */

public class OtherPersonAndMyFansActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Compared against the "type" extra. FOLLOW_TYPE selects the "follows" wording and
     * FOLLOW_ME_TYPE selects the follower wording. These are plain public statics, so any code can
     * reassign them.
     */
    public static String FOLLOW_TYPE = "1";
    public static String FOLLOW_ME_TYPE = "2";

    private LinearLayout attentionLayout;
    private LinearLayout followMeLayout;
    private LinearLayout friendLayout;
    private TabLayout tabLayout;
    private NoScrollViewPager viewPager;

    /**
     * Filled from Intent extras in onCreate. gpMemberId is only non-null when the screen was
     * opened through startWithGpMember.
     */
    private String viewType;
    private String viewedMemberId;
    private String gpMemberId;
    /**
     * List order fixes the pager positions: index 0 is the fans list and index 1 is the follow
     * list. tabTitles must line up with this order one-to-one.
     */
    private List<Fragment> fragments = new ArrayList<>();
    ArrayList<String> tabTitles = new ArrayList<>();

    /**
     * Starts with request code 121. defaultPage is a pager index and is applied only when it is at
     * least 1 and below the tab count.
     */
    public static void start(Activity context, String type, String ViewedMemberId, int defaultPage) {
        Intent intent = new Intent();
        intent.setClass(context, OtherPersonAndMyFansActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("ViewedMemberId", ViewedMemberId);
        intent.putExtra("defaultPage", defaultPage);
        context.startActivityForResult(intent, 121);
    }

    /**
     * Also uses request code 121, so the caller cannot tell the two launch paths apart by request
     * code. It sends no defaultPage, so the screen opens on page 0.
     */
    public static void startWithGpMember(Activity context, String type, String ViewedMemberId, String gpMemberId) {
        Intent intent = new Intent();
        intent.setClass(context, OtherPersonAndMyFansActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("ViewedMemberId", ViewedMemberId);
        intent.putExtra("gpMmemberId", gpMemberId);
        context.startActivityForResult(intent, 121);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_friendgroups);
        // These keys must match the ones written by start and startWithGpMember exactly, including
        // the "gpMmemberId" spelling.
        viewType = getIntent().getStringExtra("type");
        viewedMemberId = getIntent().getStringExtra("ViewedMemberId");
        gpMemberId = getIntent().getStringExtra("gpMmemberId");
        defaultPage = getIntent().getIntExtra("defaultPage",0);

        if (AppUtils.getMemberId(mContext).equals(viewedMemberId)) {
            if (!TextUtils.isEmpty(viewType)) {
                if (viewType.equals(FOLLOW_TYPE)) {
                    setTitleText(getString(R.string.i_follow));
                } else {
                    setTitleText(getString(R.string.follow_me));
                }
            } else {
                setTitleText(getString(R.string.i_follow));
            }
        } else {
            // Any value other than FOLLOW_TYPE, including unknown ones, gets the "follows him"
            // title here.
            if (viewType.equals(FOLLOW_TYPE)) {
                setTitleText(getString(R.string.he_follow));
            } else {
                setTitleText(getString(R.string.follow_he));
            }
        }
        init(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        hideView();
        tabLayout =  findViewById(R.id.tabLayout);

        attentionLayout =  findViewById(R.id.linearLayout_attention);
        followMeLayout =  findViewById(R.id.linearLayout_follow_me);
        friendLayout = findViewById(R.id.linearLayout_friend);

        View viewFriend = findViewById(R.id.view_friend);
        View viewAttention = findViewById(R.id.view_attention);

        viewPager =  findViewById(R.id.fragmentVP);

        TextView textViewFriend =  findViewById(R.id.tv_friend);
        TextView textViewAttention =  findViewById(R.id.tv_attention);

    }

    /**
     * Written in onCreate from the Intent (default 0) and read only at the end of initLoadData.
     */
    private int defaultPage = 0;
    @Override
    public void initLoadData() {
        super.initLoadData();
        // Both fragments get the viewed member id and the type; only the follow list also receives
        // gpMemberId.
        fragments.add(FansListFragment.newInstance(viewedMemberId,viewType));
        fragments.add(FollowListFragment.newInstance(viewedMemberId,gpMemberId,viewType));

        // Uses the same own-or-other branching as the title in onCreate, and each matching branch
        // adds exactly two titles for the two fragments. A non-empty type other than "1" or "2"
        // adds no titles, and then initTabs labels nothing.
        tabTitles = new ArrayList<>();
        if (AppUtils.getMemberId(mContext).equals(viewedMemberId)) {
            if (!TextUtils.isEmpty(viewType)) {
                if (viewType.equals(FOLLOW_TYPE)) {
                    tabTitles.add(getString(R.string.str_follow_person));
                    tabTitles.add(getString(R.string.str_follow_company));
                } else if (viewType.equals(FOLLOW_ME_TYPE)) {
                    tabTitles.add(getString(R.string.str_follow_me_person));
                    tabTitles.add(getString(R.string.str_follow_me_company));
                }
            } else {
                tabTitles.add(getString(R.string.str_follow_person));
                tabTitles.add(getString(R.string.str_follow_company));
            }
        } else {
            if (viewType.equals(FOLLOW_TYPE)) {
                tabTitles.add(getString(R.string.str_he_follow_person));
                tabTitles.add(getString(R.string.str_he_follow_company));
            } else if(viewType.equals(FOLLOW_ME_TYPE)) {
                tabTitles.add(getString(R.string.str_he_follow_me_person));
                tabTitles.add(getString(R.string.str_he_follow_me_company));
            }
        }
        TabFragmentPagerAdapter myPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), getActivity(), tabTitles,fragments);
        viewPager.setAdapter(myPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setEnabled(false);
        tabLayout.setClickable(false);

        // initTabs runs after the tab strip is linked to the pager because it reads the tabs back
        // by index. Example: with two titles, a defaultPage of 1 moves to the follow list, while 2
        // is ignored and page 0 stays.
        initTabs();
        if(defaultPage > 0 && defaultPage < tabTitles.size()){
            viewPager.setCurrentItem(defaultPage);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // The back view is routed to onClick, where the left_tv case finishes the activity.
        getLeft().setOnClickListener(this::onClick);
        attentionLayout.setOnClickListener(this);
        followMeLayout.setOnClickListener(this);
        friendLayout.setOnClickListener(this);
    }

    /**
     * A scratch holder that is reassigned on every loop pass and every callback, so it only refers
     * to the last tab touched.
     */
    private TabViewHolder selectedTab;
    private void initTabs() {
        selectedTab = null;
        // Assumes getTabAt returns a tab for every title index. The first tab starts selected and
        // red, and the others start black.
        for(int i=0;i<tabTitles.size();i++){
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tab_item);

            selectedTab = new TabViewHolder(tab.getCustomView());
            selectedTab.nameView.setText(tabTitles.get(i));

            if(i==0){
                selectedTab.nameView.setSelected(true);
                selectedTab.nameView.setTextColor(getResources().getColor(R.color.colorsDD0000));
            }else{
                selectedTab.nameView.setTextColor(getResources().getColor(R.color.black));
            }
        }

        // Keeps label state in step with the selection: the selected tab is marked selected and
        // turned red, and the unselected one goes back to black. onTabSelected also moves the
        // pager to the tab's position.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectedTab = new TabViewHolder(tab.getCustomView());
                selectedTab.nameView.setSelected(true);
                selectedTab.nameView.setTextColor(getResources().getColor(R.color.colorsDD0000));
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                selectedTab = new TabViewHolder(tab.getCustomView());
                selectedTab.nameView.setSelected(false);
                selectedTab.nameView.setTextColor(getResources().getColor(R.color.black));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each layout row jumps to a fixed pager index (0, 1 or 2), and left_tv closes the screen.
        switch (v.getId()) {
            case R.id.linearLayout_attention:
                viewPager.setCurrentItem(0);
                break;
            case R.id.linearLayout_follow_me:
                viewPager.setCurrentItem(1);
                break;
            case R.id.linearLayout_friend:
                viewPager.setCurrentItem(2);
                break;
            case R.id.left_tv:
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * Wraps the tv_tab_name view of the tab_item layout. A new holder is built on each use rather
     * than being stored on the tab.
     */
    class TabViewHolder{
        TextView nameView;
        public TabViewHolder(View view){
            this.nameView = view.findViewById(R.id.tv_tab_name);
        }
    }
}
