/*
 * Shows coupons in three swipeable pages, unused, used and expired, with a tab row above them.
 * initView finds the views, initData builds the three fragments and the pager adapter, and
 * setListener wires the tab clicks and the page listener, in that order. Tapping a tab moves the
 * pager. The page listener then restyles the tabs, so tab styling follows the pager rather than
 * the click.
 */
package com.norvozo.app.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.adapter.SecuritiesPagerAdapter;
import com.norvozo.app.fragment.ExpiredCouponFragment;
import com.norvozo.app.fragment.UnusedCouponFragment;
import com.norvozo.app.fragment.UsedCouponFragment;
import com.norvozo.app.widget.MainViewPager;

import java.util.ArrayList;
import java.util.List;

public class SecuritiesActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout noUseLayout;
    private RelativeLayout usedLayout;
    private RelativeLayout expiredLayout;
    private TextView noUseText;
    private TextView usedText;
    private TextView expiredText;
    private TextView backText;
    private TextView rightText;
    private View noUseIndicator;
    private View usedIndicator;
    private View expiredIndicator;
    private MainViewPager viewPager;
    private SecuritiesPagerAdapter pagerAdapter;
    private FragmentManager fragmentManager;
    private UnusedCouponFragment noUseFragment;
    private UsedCouponFragment usedFragment;
    private ExpiredCouponFragment expiredFragment;
    /**
     * List order is the page index: 0 unused, 1 used, 2 expired. onClick and onPageSelected rely
     * on the same numbering.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_securities);
        // initView must run first because initData uses viewPager, and setListener last because it
        // attaches to views and the adapter-backed pager.
        initView();
        initData();
        setListener();
    }

    private void initData() {
        fragmentManager = getSupportFragmentManager();
        noUseFragment = new UnusedCouponFragment();
        usedFragment = new UsedCouponFragment();
        expiredFragment = new ExpiredCouponFragment();
        fragments.add(noUseFragment);
        fragments.add(usedFragment);
        fragments.add(expiredFragment);
        pagerAdapter = new SecuritiesPagerAdapter(fragments, this, fragmentManager);
        viewPager.setAdapter(pagerAdapter);
        // The page listener is attached only later, in setListener, so selecting page 0 here does
        // not go through onPageSelected.
        viewPager.setCurrentItem(0);
        // With three pages, one page on each side of the current one is kept alive.
        viewPager.setOffscreenPageLimit(1);
    }

    private void initView() {
        noUseLayout = (RelativeLayout) findViewById(R.id.rl_no_use);
        usedLayout = (RelativeLayout) findViewById(R.id.rl_used);
        expiredLayout = (RelativeLayout) findViewById(R.id.rl_expired);
        noUseText = (TextView) findViewById(R.id.tv_no_use);
        usedText = (TextView) findViewById(R.id.tv_used);
        expiredText = (TextView) findViewById(R.id.tv_expired);
        backText = (TextView) findViewById(R.id.left_tv);
        rightText = (TextView) findViewById(R.id.right_tv);
        noUseIndicator = findViewById(R.id.view_no_use);
        usedIndicator = findViewById(R.id.view_used);
        expiredIndicator = findViewById(R.id.view_expired);
        viewPager = (MainViewPager) findViewById(R.id.vp_securities);
    }

    private void setListener() {
        noUseLayout.setOnClickListener(this);
        usedLayout.setOnClickListener(this);
        expiredLayout.setOnClickListener(this);
        backText.setOnClickListener(this);
        rightText.setOnClickListener(this);
        viewPager.setOnPageChangeListener(new PageChangeListener());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_no_use:
                viewPager.setCurrentItem(0);
                rightText.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_used:
                viewPager.setCurrentItem(1);
                rightText.setVisibility(View.GONE);
                break;
            case R.id.rl_expired:
                viewPager.setCurrentItem(2);
                rightText.setVisibility(View.GONE);
                break;
            case R.id.left_tv:
                finish();
                break;
        }
    }

    /**
     * Only onPageSelected does any work; it keeps the tab row in step with the current page.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int i) {
            switch (i) {
                case 0:
                    noUseIndicator.setVisibility(View.VISIBLE);
                    noUseText.setTextColor(getResources().getColor(R.color.colorsDD0000));
                    usedIndicator.setVisibility(View.GONE);
                    usedText.setTextColor(getResources().getColor(R.color.black));
                    expiredIndicator.setVisibility(View.GONE);
                    expiredText.setTextColor(getResources().getColor(R.color.black));
                    break;
                case 1:
                    usedIndicator.setVisibility(View.VISIBLE);
                    noUseIndicator.setVisibility(View.GONE);
                    expiredIndicator.setVisibility(View.GONE);
                    noUseText.setTextColor(getResources().getColor(R.color.black));
                    usedText.setTextColor(getResources().getColor(R.color.colorsDD0000));
                    expiredText.setTextColor(getResources().getColor(R.color.black));
                    break;
                case 2:
                    expiredIndicator.setVisibility(View.VISIBLE);
                    noUseIndicator.setVisibility(View.GONE);
                    usedIndicator.setVisibility(View.GONE);
                    noUseText.setTextColor(getResources().getColor(R.color.black));
                    usedText.setTextColor(getResources().getColor(R.color.black));
                    expiredText.setTextColor(getResources().getColor(R.color.colorsDD0000));
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }
}
