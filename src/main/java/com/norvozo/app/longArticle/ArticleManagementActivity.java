/*
 * Shows an article management screen with two ViewPager pages: a published list at position 0 and
 * a draft list at position 1. Each page is a fragment from LongArticleListFragmentFactory, scoped
 * by the groupId and groupName passed to launch. The header tabs and page swipes stay in step: a
 * tab click moves the pager, and both the click handler and onPageSelected restyle the tabs so the
 * current one is red and bold and the other black and normal. When launched with isShowDraft true,
 * a delayed click on the draft tab opens the draft page after onCreate.
 */
package com.norvozo.app.longArticle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.utils.DensityUtils;
import com.norvozo.app.utils.ViewUtils;
import com.norvozo.app.widget.navigationtabstrip.MyIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 文章管理
 *
 * */
public class ArticleManagementActivity extends BaseActivity implements View.OnClickListener
{

    private ViewPager viewPager;
    private MyIndicator indicator;
    private TextView tvPublished;
    private TextView tvDraft;
    private boolean isShowDraft;
    private String groupId,groupName;
    /**
     * Starts this screen; all three extras are always put, so the hasExtra check in onCreate
     * passes for any launch made through here.
     */
    public static void launch(Context packageContext, boolean isShowDraft,String groupId,String groupName)
    {
        Intent intent = new Intent(packageContext, ArticleManagementActivity.class);
        intent.putExtra("isShowDraft", isShowDraft);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupName", groupName);
        packageContext.startActivity(intent);
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        switch (id)
        {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_tv:
                 // Opens the long article editor with 1 and two empty strings, so no group from
                 // this screen is passed on.
                 LongArticleActivity.newInstance(getActivity(),1,"","");
                break;
                case R.id.tv_published:
                // Besides moving the pager, this styles the tabs directly, which also covers a
                // click on the tab already shown, when onPageSelected does not fire.
                viewPager.setCurrentItem(0);
                tvDraft.setTextColor(mContext.getResources().getColor(R.color.black));
                tvDraft.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvPublished.setTextColor(mContext.getResources().getColor(R.color.colorsDD0000));
                tvPublished.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
                case R.id.tv_draft:
                viewPager.setCurrentItem(1);
                tvDraft.setTextColor(mContext.getResources().getColor(R.color.colorsDD0000));
                tvDraft.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvPublished.setTextColor(mContext.getResources().getColor(R.color.black));
                tvPublished.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_article_management);
        getmTv_title().setText(getString(R.string.article_management));
        // Without the extra, isShowDraft stays false and groupId and groupName stay null, and
        // those nulls are passed to both fragments.
        if(getIntent().hasExtra("isShowDraft")){
            isShowDraft = getIntent().getBooleanExtra("isShowDraft",false);
            groupId = getIntent().getStringExtra("groupId");
            groupName = getIntent().getStringExtra("groupName");
        }

        getRight().setTextColor(getResources().getColor(R.color.colorsDD0000));
        getRight().setText(getString(R.string.str_article_push));
        getLeft().setOnClickListener(this::onClick);
        getRight().setOnClickListener(this::onClick);
        List<Fragment> fragmentList = new ArrayList<>();

        // The first argument is empty for the published list and "3" for the draft list; list
        // order must match positions 0 and 1 used by onClick and onPageSelected.
        fragmentList.add(LongArticleListFragmentFactory.create("","",groupId,groupName));
        fragmentList.add(LongArticleListFragmentFactory.create("3","",groupId,groupName));

        tvDraft = (TextView) findViewById(R.id.tv_draft);
        tvPublished = (TextView) findViewById(R.id.tv_published);
        tvDraft.setOnClickListener(this::onClick);
        tvPublished.setOnClickListener(this::onClick);
        indicator = (MyIndicator) findViewById(R.id.indicator);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        viewPager.setAdapter(new ArticlePagerAdapter(getSupportFragmentManager(), fragmentList));

        // The indicator gets a 70 dp width converted to pixels and the measured text width of the
        // published tab.
        indicator.bindViewPager(viewPager, DensityUtils.dp2px(this, 70f), ViewUtils.getTextWidth(tvPublished));

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                // Any position other than 0 or 1 leaves the tab styling unchanged; the adapter
                // only holds two pages.
                switch (position){
                    case 1:
                        tvDraft.setTextColor(mContext.getResources().getColor(R.color.colorsDD0000));
                        tvDraft.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        tvPublished.setTextColor(mContext.getResources().getColor(R.color.black));
                        tvPublished.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        break;
                    case 0:
                        tvDraft.setTextColor(mContext.getResources().getColor(R.color.black));
                        tvDraft.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        tvPublished.setTextColor(mContext.getResources().getColor(R.color.colorsDD0000));
                        tvPublished.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });
        // A Handler built with no arguments uses the current thread's looper, here the main
        // thread, so 150 ms later the click runs on the UI thread through onClick, moving to page
        // 1 and restyling the tabs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run()
            {
                if(isShowDraft){
                    tvDraft.performClick();
                }
            }
        },150);
    }

    /**
     * Serves the prebuilt fragment list by position; a null list gives zero pages, and getItem
     * then returns null.
     */
    private class ArticlePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter
    {

        private List<Fragment> fragments;

        public ArticlePagerAdapter(FragmentManager fm, List<Fragment> fragments)
        {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount()
        {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position)
        {
            return fragments == null ? null : fragments.get(position);
        }


    }

}
