package com.norvozo.app.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.norvozo.app.R;
import com.norvozo.app.fragment.RecordFragment;
import com.norvozo.app.fragment.VoiceMessageFragment;
import com.norvozo.app.personalcenter.NoScrollViewPager;
import com.norvozo.app.utils.AppUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Two-tab screen, voice messages first and recordings second. The right title button opens contact
 * selection.
 */
public class AudioRecordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled in onCreate before init() runs, so the adapter built in initView can read it. Its
     * order must match the titles array.
     */
    private ArrayList<Fragment> fragments;
    private TabLayout tabLayout;
    private NoScrollViewPager viewPager;
    private LinearLayout allLayout;

    @Override
    public void initIntentData(Bundle savedInstanceState) {
        super.initIntentData(savedInstanceState);
    }


    @Override
    public void initLoadData() {
        super.initLoadData();
    }

    //修改table长度，match_Wrap
    public void adjustTabStripWidth() {
        // Makes each tab exactly as wide as its text, plus a fixed margin. Both private fields are
        // read by reflection. If the TabLayout in use names them differently, the exception is
        // caught and the tabs keep their default width.
        try {
            Field declField = tabLayout.getClass().getDeclaredField("mTabStrip");
            declField.setAccessible(true);
            final LinearLayout mTabs = (LinearLayout) declField.get(tabLayout);

            final int margin = AppUtils.dp2px(this, 10.0F); // 10dp，这里是margin,减去padding即可达到效果

            //通过反射获得TextView的mTextView变量
            for (int x = 0; x < mTabs.getChildCount(); x++) {
                View tabView = mTabs.getChildAt(x);
                Field textViewField = tabView.getClass().getDeclaredField("mTextView");
                textViewField.setAccessible(true);
                TextView mTextView = (TextView) textViewField.get(tabView);
                // Padding is cleared so the width set below is only the text. The margins supply
                // all of the spacing.
                tabView.setPadding(0, 0, 0, 0);
                int width = mTextView.getWidth();
                // Before the first layout pass the text view reports width 0. measure(0, 0) passes
                // UNSPECIFIED specs, which gives the text's natural width.
                if (width == 0) {
                    mTextView.measure(0, 0);
                    width = mTextView.getMeasuredWidth();
                }
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();

                // If the text is 120 px and the margin comes to 30 px, the tab takes 180 px in the
                // strip.
                params.width = width;
                params.leftMargin = margin;
                params.rightMargin = margin;
                tabView.setLayoutParams(params);
                tabView.invalidate();
            }

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        getRight().setTextColor(ContextCompat.getColor(getContext(), R.color.app_theme_blue));

        getRight().setOnClickListener(this);
        getLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        viewPager = (NoScrollViewPager) findViewById(R.id.view_pager);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        allLayout =(LinearLayout) findViewById(R.id.ly_all_layout);
        if(AppUtils.useCustomBackground()){
            allLayout.setBackground(getResources().getDrawable(R.drawable.bg_audio_record));
        }
        // Same order as the fragments list: voice message, then record.
        String[] titles = new String[]{getString(R.string.voice_message), getString(R.string.record)};

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this, titles);
        viewPager.setAdapter(tabPagerAdapter);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setEnabled(false);
        tabLayout.setClickable(false);
        // Posted so it runs after setupWithViewPager has created the tab views, when they may
        // already have widths.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                adjustTabStripWidth();
            }
        });

        hideTitle();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Only the right title button is handled. Request code 100 comes back to onActivityResult,
        // which only passes it to super.
        if (v.getId() == R.id.right_tv) {
            Intent intent = new Intent(this, SelectContactsListActivity.class);
            startActivityForResult(intent, 100);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_audio_record);
        fragments = new ArrayList<>();
        fragments.add(new VoiceMessageFragment());
        fragments.add(new RecordFragment());

        init(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    /**
     * The page count comes from titles, but the pages come from the outer fragments list. The two
     * must stay the same length, or getItem goes out of range.
     */
    public class TabPagerAdapter extends n {

        private String[] titles;

        public TabPagerAdapter(FragmentManager fm, Context context, String[] titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }


    }
}
