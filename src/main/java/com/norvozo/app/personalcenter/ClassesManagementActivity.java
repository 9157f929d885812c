/*
 * Hosts two fragment pages, published videos at index 0 and bought videos at index 1, in a
 * ViewPager with two tab labels and an indicator. Tapping a label selects its page, and the
 * page-change listener recolours the labels so the selected one uses colorsDD0000 and the other
 * black. The title's right button opens SendPayVideo for result with request code 101, and a
 * return with that code refreshes the publish fragment.
 */
package com.norvozo.app.personalcenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.fragments.BuyVideoFragment;
import com.norvozo.app.fragments.PublishVideoFragment;
import com.norvozo.app.utils.DensityUtils;
import com.norvozo.app.utils.ViewUtils;
import com.norvozo.app.widget.navigationtabstrip.MyIndicator;

import java.util.ArrayList;
import java.util.List;

public class ClassesManagementActivity extends BaseActivity implements View.OnClickListener {
    private ViewPager viewPager;
    private MyIndicator indicator;
    private TextView publishVideoTab;
    private TextView buyVideoTab;

    /**
     * List order sets the pager positions; the tab clicks and onPageSelected assume 0 is publish
     * and 1 is buy, so the order must stay.
     */
    private List<Fragment> fragments;
    /**
     * Kept as fields as well as in the list so onActivityResult can call refreshData on the same
     * publish instance the pager shows.
     */
    PublishVideoFragment publishFragment;
    BuyVideoFragment buyFragment;

    @SuppressLint("ResourceAsColor")
    private void initView() {
        setTitleText(getString(R.string.classes));
        getLeft().setOnClickListener(this);
        getLeft().setTextSize(17);
        getRight().setOnClickListener(this);
        getRight().setTextColor(this.getResources().getColor(R.color.colorsDD0000));
        setRightText(getResources().getString(R.string.tv_class_management_title_right));
        publishFragment = new PublishVideoFragment();
        buyFragment = new BuyVideoFragment();
        publishVideoTab = findViewById(R.id.tv_publish_video);
        buyVideoTab = findViewById(R.id.tv_buy_video);
        viewPager = findViewById(R.id.viewpager);
        indicator = findViewById(R.id.indicator);

        publishVideoTab.setOnClickListener(this);
        buyVideoTab.setOnClickListener(this);


        fragments = new ArrayList<>(2);
        fragments.add(publishFragment);
        fragments.add(buyFragment);


        // Tab colours change only through onPageSelected; nothing here sets them for the starting
        // page, so they come from the layout.
        viewPager.setOnPageChangeListener(new ClassesPageChangeListener());
        viewPager.setAdapter(new ClassesPagerAdapter(getSupportFragmentManager(), fragments));
        // The indicator is bound after the adapter is set, with a 50 dp size and the measured
        // width of the buy label.
        indicator.bindViewPager(viewPager, DensityUtils.dp2px(this, 50), ViewUtils.measureWidth(buyVideoTab));
        RelativeLayout ly_indicator = findViewById(R.id.ly_indicate);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            // Refreshes the publish list for any result code on request 101, including a cancelled
            // return.
            case 101:
                publishFragment.refreshData();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.right_tv:
                // Request code 101 is the one onActivityResult matches to refresh the publish
                // list.
                startActivityForResult(intent = new Intent(ClassesManagementActivity.this, SendPayVideo.class),101);
                break;
            case R.id.tv_buy_video:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_publish_video:
                viewPager.setCurrentItem(0);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_classes_managent);
        initView();
    }

    /**
     * getItem and getCount read the list passed in; a null list gives zero pages.
     */
    private class ClassesPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        private List<Fragment> fragmentList;

        public ClassesPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.fragmentList = list;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList == null ? null : fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList == null ? 0 : fragmentList.size();
        }
    }

    public class ClassesPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int i) {
            // Only positions 0 and 1 are handled; any other index leaves the colours unchanged.
            if (i == 0) {
                publishVideoTab.setTextColor(mContext.getResources().getColor(R.color.colorsDD0000));
                buyVideoTab.setTextColor(mContext.getResources().getColor(R.color.black));
            } else if (i == 1) {
                publishVideoTab.setTextColor(mContext.getResources().getColor(R.color.black));
                buyVideoTab.setTextColor(mContext.getResources().getColor(R.color.colorsDD0000));
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }
}
