/*
 * Hosts a three-page search screen (people, company and job search fragments) in a ViewPager kept
 * in step with a RadioGroup of tabs. Every edit to the search box is pushed to the fragment on the
 * current page. The clean button clears the box and refreshes the current page with an empty
 * query. instantiateItem re-points the fragment fields at the instances the FragmentManager
 * actually attaches, so those calls reach live fragments even when they are not the ones created
 * in initView.
 */
package com.norvozo.app.activitys;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.norvozo.app.R;
import com.norvozo.app.fragment.PeopleSearchFragment;
import com.norvozo.app.fragment.JobSearchFragment;
import com.norvozo.app.fragment.CompanySearchFragment;

import java.util.ArrayList;
import java.util.List;

public class PayCallPhoneActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager viewPager;
    private RadioGroup tabsGroup;

    /**
     * List order fixes the indexes 0 people, 1 company and 2 job. The index checks below and the
     * RadioGroup child order both rely on this order.
     */
    private List<Fragment> fragments;

    private FragmentListAdapter pagerAdapter;
    private ImageView cleanButton;
    EditText searchInput;
    private TextView cancelButton;
    PeopleSearchFragment peopleFragment;
    CompanySearchFragment companyFragment;
    JobSearchFragment jobFragment;

    private void initView() {
        viewPager = (ViewPager) findViewById(R.id.fragment_vp);
        tabsGroup = (RadioGroup) findViewById(R.id.tabs_rg);

        fragments = new ArrayList<>(3);
        peopleFragment = new PeopleSearchFragment();
        companyFragment = new CompanySearchFragment();
        jobFragment = new JobSearchFragment();
        fragments.add(peopleFragment);
        fragments.add(companyFragment);
        fragments.add(jobFragment);
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);

        // left_tv finishes the activity through onClick.
        findViewById(R.id.left_tv).setOnClickListener(this);
        viewPager.addOnPageChangeListener(pageChangeListener);
        tabsGroup.setOnCheckedChangeListener(checkedChangeListener);

        findViewById(R.id.clean_tv).setOnClickListener(this);

        findViewById(R.id.right_tv).setOnClickListener(this);

        // The clean button starts hidden and is shown by the text watcher after the first edit.
        cleanButton = (ImageView) findViewById(R.id.clean_tv);
        cleanButton.setOnClickListener(this);
        cleanButton.setVisibility(View.GONE);

        findViewById(R.id.btn_search).setOnClickListener(this);

        // Focusing the input and setting SOFT_INPUT_STATE_VISIBLE asks for the keyboard when the
        // screen opens.
        searchInput = findViewById(R.id.encylopedia_ET);
        searchInput.requestFocus();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        cancelButton = findViewById(R.id.cancel);
        cancelButton.setVisibility(View.GONE);

        // beforeTextChanged hides the cancel button and afterTextChanged shows it again. So it
        // remains visible after any edit, even one that empties the box.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                cancelButton.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                cancelButton.setVisibility(View.VISIBLE);
                cleanButton.setVisibility(View.VISIBLE);
                // Every edit refreshes the current page with the full text. The job fragment's
                // method is refreshSearch rather than searchRefresh.
                if (viewPager.getCurrentItem() == 0) {
                    peopleFragment.searchRefresh(true, searchInput.getText().toString());
                }else if(viewPager.getCurrentItem()==1){
                    companyFragment.searchRefresh(true, searchInput.getText().toString());
                }else if(viewPager.getCurrentItem()==2){
                    jobFragment.refreshSearch(true, searchInput.getText().toString());
                }
            }
        });
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME search action re-runs only the company and job searches, because page 0
                // is already refreshed by the watcher. Returning true consumes every editor
                // action, not just search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (viewPager.getCurrentItem() != 0) {
                        if(viewPager.getCurrentItem()==1){
                            companyFragment.searchRefresh(true, searchInput.getText().toString());
                        }else if(viewPager.getCurrentItem()==2){
                            jobFragment.refreshSearch(true, searchInput.getText().toString());
                        }
                    }
                }
                return true;
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") itself triggers the watcher, which shows cancel again and refreshes
                // the current page with an empty query. The next line then hides cancel.
                searchInput.setText("");
                cancelButton.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Maps the checked button to a pager page by its child position, so the group must hold only
     * tab buttons, in page order. Clearing the box lets the watcher refresh the new page with an
     * empty query. The page change checks the same button again, which is already checked, so the
     * two listeners do not loop.
     */
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).getId() == checkedId) {
                    viewPager.setCurrentItem(i);
                    int index = viewPager.getCurrentItem();
                    searchInput.setText("");
                    break;
                }
            }
        }
    };

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            ((RadioButton) tabsGroup.getChildAt(position)).setChecked(true);
            // A swipe updates the radio selection. The cast assumes the child at each page
            // position is a RadioButton.
            int index = viewPager.getCurrentItem();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clean_tv:
                // The watcher also reacts to this setText, so the current page receives an
                // empty-query refresh from both paths.
                searchInput.setText("");
                if (viewPager.getCurrentItem() == 0) {
                    peopleFragment.searchRefresh(true, searchInput.getText().toString());
                }else if(viewPager.getCurrentItem()==1){
                    companyFragment.searchRefresh(true, "");
                }else if(viewPager.getCurrentItem()==2){
                    jobFragment.refreshSearch(true, "");
                }
                break;
            case R.id.left_tv:
                finish();
                break;

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_call_phone_tab);

        initView();
    }

    /**
     * Returns a count of 0 and no item when the list is null.
     */
    private class FragmentListAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        private List<Fragment> fragments;

        public FragmentListAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            fragments = list;
        }

        @Override
        public int getCount() {
            return null == fragments ? 0 : fragments.size();
        }


        @Override
        public Fragment getItem(int position) {
            return null == fragments ? null : fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter may return a fragment restored by the FragmentManager instead
            // of calling getItem. Reassigning the fields here keeps the search calls aimed at the
            // attached instance.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (fragment instanceof PeopleSearchFragment) {
                peopleFragment = (PeopleSearchFragment) fragment;
            } else if (fragment instanceof CompanySearchFragment) {
                companyFragment = (CompanySearchFragment) fragment;
            } else if (fragment instanceof JobSearchFragment) {
                jobFragment = (JobSearchFragment) fragment;
            }
            return fragment;
        }
    }

}
