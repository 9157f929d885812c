package com.norvozo.app.activitys;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.norvozo.app.R;
import com.norvozo.app.base.BaseActivity;
import com.norvozo.app.fragments.GuideFragmentFactory;
import com.norvozo.app.personalcenter.LoginActivity;
import com.norvozo.app.utils.AppUtils;
import com.tool.common.util.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * First-run guide: a pager of feature pages with dot indicators; on the last page the dots give
 * way to a login button, and a leftward drag also opens login.
 */
public class GuideActivity extends BaseActivity implements View.OnTouchListener,View.OnClickListener {
    private float downX;
    private List<Integer> pageIcons;
    private LinearLayout loginLayout;
    private int currentPage = 0;
    private boolean first = true;
    private boolean second_press = false;
    private RadioGroup indicatorGroup;
    private boolean notTooFast = true;

    /**
     * Rebuilds the dots from scratch, so repeated calls never stack duplicates; a count of zero or
     * less leaves the group empty. Each dot is 7dp square with 5dp on each side, so neighbouring
     * dots sit 10dp apart.
     */
    private void updateIndicators(int count){
        indicatorGroup.removeAllViews();
        if(count<=0) return;
        int size = AppUtils.dp2px(AppContext.getContext(),7);
        int margin = AppUtils.dp2px(AppContext.getContext(),5);
        for (int i = 0; i < count; i++) {
            RadioButton button = new RadioButton(this);
            // Not clickable so the checked dot only follows the pager. The null button drawable
            // hides the radio circle, leaving just the background drawable.
            button.setClickable(false);
            button.setButtonDrawable(null);
            button.setBackgroundResource(R.drawable.guide_indicator_dot);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size,size);
            lp.leftMargin = margin;
            lp.rightMargin = margin;
            indicatorGroup.addView(button,lp);
        }
    }

    /**
     * commit() writes synchronously, so the flag is stored before this activity finishes and login
     * starts.
     */
    @SuppressLint("ApplySharedPref")
    private void markFirstLaunchDone() {
        SharedPreferences pref = getSharedPreferences("first_pref",
                MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("isFirstIn", false);
        editor.commit();
    }

    /**
     * Indices past the last dot are ignored; a negative index gets null from getChildAt and is
     * ignored too.
     */
    private void selectIndicator(int index){
        if(index>indicatorGroup.getChildCount()-1){
            return;
        }
        View view = indicatorGroup.getChildAt(index);
        if(!(view instanceof RadioButton)) return;
        ((RadioButton)view).setChecked(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        pageIcons = new ArrayList<>();
        pageIcons.add(R.drawable.what_new_0);
        pageIcons.add(R.drawable.what_new_1);
        pageIcons.add(R.drawable.what_new_2);
        pageIcons.add(R.drawable.what_new_3);
        pageIcons.add(R.drawable.what_new_4);
        pageIcons.add(R.drawable.what_new_5);

        GuidePagerAdapter guidePagerAdapter = new GuidePagerAdapter(getSupportFragmentManager());
        ViewPager viewpager = (ViewPager) findViewById(R.id.viewpager);

        indicatorGroup = (RadioGroup) findViewById(R.id.group);

        loginLayout = (LinearLayout) findViewById(R.id.ll_login);
        loginLayout.setOnClickListener(this);

        viewpager.setAdapter(guidePagerAdapter);
        // Dots must exist before selecting one, otherwise selectIndicator(0) finds no child and
        // does nothing.
        updateIndicators(pageIcons.size());
        selectIndicator(0);
        viewpager.setOnTouchListener(this);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                // The last page swaps the dots for the login button; any other page shows the dots
                // again.
                if (currentPage == pageIcons.size()-1) {
                    loginLayout.setVisibility(View.VISIBLE);
                    indicatorGroup.setVisibility(View.GONE);
                } else {
                    loginLayout.setVisibility(View.GONE);
                    indicatorGroup.setVisibility(View.VISIBLE);
                }
                selectIndicator(position);
            }

        });
    }

    /**
     * Does not clear the first-launch flag itself; the swipe path calls markFirstLaunchDone()
     * first.
     */
    public void gotoLogin() {
        LoginActivity.start(this, 0);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_login:
                LoginActivity.start(this, 0);
                markFirstLaunchDone();
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        initView();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The first MOVE of a gesture becomes the start point; ACTION_UP re-arms this for
                // the next gesture.
                if (first) {
                    downX = event.getX();
                    first = false;
                } else {
                    if (currentPage == pageIcons.size()-1) {
                        float upX = event.getX();
                        // Positive means a leftward drag in raw pixels, e.g. start 600, now 450
                        // gives 150, which passes the 120 threshold.
                        float offset = downX - upX;
                        if (offset > 120 && !second_press && notTooFast) {
                            markFirstLaunchDone();
                            gotoLogin();
                            // Cleared after the first trigger and never set back, so later moves
                            // cannot launch login again.
                            notTooFast = false;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                first = true;
                second_press = false;
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    class GuidePagerAdapter extends n {
        public GuidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pageIcons.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return GuideFragmentFactory.newInstance(position, pageIcons.get(position));
        }
    }


}
