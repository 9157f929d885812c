/*
 * Shows a swipeable set of web pages, one WebBrowseFragment per URL from the intent, in a
 * ViewPager that opens on the page whose URL matches the "url" extra. onCreate runs initParams,
 * initData and initView in that order: the first fills the fields from intent extras, the second
 * builds the fragments from those fields, and the third hands the fragments to the pager.
 * currentIndex is set from the matching URL at start and then follows the selected page. Fragments
 * can step the pager relative to a URL through setViewPageCurrentItem or close it through
 * closePage.
 */
package com.norvozo.app.base.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvozo.app.R;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomSxhMessage;
import com.tool.common.base.BaseActivity;
import com.tool.common.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class WebBrowseActivity extends BaseActivity {

    public static String URLS="urls";
    public static String URL="url";
    public static String TITLE="title";
    public static String DATA="data";
    public static String IMIDS="imids";

    private ArrayList<String> urls=null;
    private ArrayList<String> imIds=null;
    private String url="";
    private String title="";
    private CustomSxhMessage message;

    private int currentIndex=0;

    ViewPager viewPager;

    /**
     * Finds the start page by scanning urls for the first entry equal to url, so with duplicates
     * the earliest wins; for urls [a, b, c] and url b, currentIndex becomes 1. If nothing matches,
     * currentIndex stays 0.
     */
    private void initParams(){
        Intent intent=getIntent();
        if(intent!=null) {
            urls = intent.getStringArrayListExtra(URLS);
            imIds=intent.getStringArrayListExtra(IMIDS);
            url = intent.getStringExtra(URL);
            title = intent.getStringExtra(TITLE);
            message=(CustomSxhMessage)intent.getSerializableExtra(DATA);
            if (urls == null || urls.size() <= 0) {
                return;
            } else {
                for (int i = 0; i < urls.size(); i++) {
                    if (urls.get(i).equals(url)) {
                        currentIndex = i;
                        break;
                    }

                }
            }
        }
    }

    ArrayList<WebBrowseFragment> fragments;
    /**
     * Pairs each URL with the IM id at the same index. Any position beyond the end of imIds gets
     * an empty id, so with 3 URLs and 1 id, pages 2 and 3 get "".
     */
    private void initData(){
        fragments=new ArrayList<WebBrowseFragment>();
        if(this.urls!=null&&this.urls.size()>0){
            for(int i=0;i<this.urls.size();i++){
                String tmpUrl=this.urls.get(i);
                String tmpImId="";
                if(imIds!=null&&imIds.size()>i){
                    tmpImId=imIds.get(i);
                }
                WebBrowseFragment fragment=new WebBrowseFragment(this,tmpUrl, tmpImId, this.title, message);
                fragments.add(fragment);
            }
        }else{
            ToastUtils.show("参数错误");
            // finish only schedules the close, so initView still runs, and fragments is an empty
            // list rather than null.
            finish();
        }
    }


    private void initView(){
        viewPager=(ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // Must come after setAdapter, since the pager needs its pages before it can select one.
        viewPager.setCurrentItem(currentIndex);//初始位置
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentIndex in step with swipes as well as programmatic moves.
                currentIndex=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public static void openPage(Context context, ArrayList<String> urls,ArrayList<String> imIds, String url, String title, CustomSxhMessage message){
        Intent intent=new Intent(context, WebBrowseActivity.class);
        intent.putExtra(URLS,urls);
        intent.putExtra(IMIDS,imIds);
        intent.putExtra(URL,url);
        intent.putExtra(TITLE,title);
        intent.putExtra(DATA,message);
        context.startActivity(intent);
    }

    /**
     * Sends no IMIDS extra, so imIds is null and every page gets an empty id.
     */
    public static void openPage(Context context, ArrayList<String> urls, String url, String title, CustomSxhMessage message){
        Intent intent=new Intent(context, WebBrowseActivity.class);
        intent.putExtra(URLS,urls);
        intent.putExtra(URL,url);
        intent.putExtra(TITLE,title);
        intent.putExtra(DATA,message);
        context.startActivity(intent);
    }

    /**
     * Wraps a single URL in a one-item list so initData still builds one page; title and message
     * are not sent and arrive as null.
     */
    public static void openPage(Context context, String url){
        Intent intent=new Intent(context, WebBrowseActivity.class);
        ArrayList<String> urls=new ArrayList<String>();
        urls.add(url);
        intent.putExtra(URLS,urls);
        intent.putExtra(URL,url);
        context.startActivity(intent);
    }

    public void closePage(){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume_browse);
        initParams();
        initData();
        initView();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
    //设置指针位置左N右N
    public void setViewPageCurrentItem(String currentUrl,int number){
        int position = -1;
        for (int i = 0; i < urls.size(); i++) {
            if (urls.get(i).equals(currentUrl)) {
                position = i;
                break;
            }
        }
        if (position >= 0) {
            position += number;
        }
        if (position < 0) {
            ToastUtils.show("已是本页第一份简历");
        } else if (position >= urls.size()) {
            ToastUtils.show("已是本页最后份简历");
        } else {
            viewPager.setCurrentItem(position);
        }

    }

    /**
     * Returns the fragments already built in initData by position rather than creating new ones,
     * and the page count is the list size.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        private FragmentManager fragmentManager;
        private List<WebBrowseFragment> fragments;
        public MyFragmentPagerAdapter(FragmentManager fm, List<WebBrowseFragment> fragments) {
            super(fm);
            this.fragmentManager = fm;
            this.fragments = fragments;
        }
        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
