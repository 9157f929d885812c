package com.norvozo.app.im;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvozo.app.R;
import com.norvozo.app.im.fragment.GreetingsFragment;
import com.norvozo.app.im.fragment.PhrasesFragment;
import com.norvozo.app.im.fragment.ZxpPhrasesFragment;
import com.tool.common.base.BaseActivity;

/**
 * The user's chat phrases and greetings on two tabs. Type 2 (a customer service account) edits
 * the service phrases, any other type the user's own; on the phrases tab the sort button turns
 * drag-to-sort on, and a second press saves the order.
 */
public class PhrasesSettingActivity extends BaseActivity {
    private static final String EXTRA_TYPE = "type";

    private TextView sortButton;
    private PhrasesFragment phrasesFragment;
    private ZxpPhrasesFragment zxpPhrasesFragment;
    private boolean sortMode = false;

    public static void openPage(Context context, int type) {
        Intent intent = new Intent(context, PhrasesSettingActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_phrases_setting);
        boolean service = getIntent().getIntExtra(EXTRA_TYPE, 1) == 2;

        ImageView backButton = findViewById(R.id.ivBack);
        backButton.setOnClickListener(v -> finish());
        sortButton = findViewById(R.id.tvSort);
        sortButton.setOnClickListener(this::onSortClicked);

        Fragment phrases;
        if (service) {
            zxpPhrasesFragment = new ZxpPhrasesFragment(this);
            phrases = zxpPhrasesFragment;
        } else {
            phrasesFragment = new PhrasesFragment(this);
            phrases = phrasesFragment;
        }
        Fragment[] pages = {phrases, new GreetingsFragment(this)};
        String[] titles = {"常用语", "招呼语"};

        // The pages read their context from the container their view goes in, which a
        // FragmentPagerAdapter hands them (the ViewPager).
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // After a restore the manager hands back its own fragment; keep that one.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                if (position == 0) {
                    if (service) {
                        zxpPhrasesFragment = (ZxpPhrasesFragment) fragment;
                    } else {
                        phrasesFragment = (PhrasesFragment) fragment;
                    }
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Sorting belongs to the phrases tab only.
                sortButton.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            }
        });
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void onSortClicked(View view) {
        if (!sortMode) {
            if (phrasesFragment != null) {
                phrasesSort(true);
            } else {
                zxpPhrasesSort(true);
            }
        } else if (phrasesFragment != null) {
            // The fragment ends sort mode itself once the server has the new order.
            phrasesFragment.saveSort();
        } else {
            zxpPhrasesFragment.saveSort();
        }
    }

    /** Turns drag-to-sort of the user's phrases on or off. */
    public void phrasesSort(boolean sort) {
        setSortMode(sort);
        if (phrasesFragment != null) {
            phrasesFragment.bindSort(sort);
        }
    }

    /** Turns drag-to-sort of the service phrases on or off. */
    public void zxpPhrasesSort(boolean sort) {
        setSortMode(sort);
        if (zxpPhrasesFragment != null) {
            zxpPhrasesFragment.bindSort(sort);
        }
    }

    private void setSortMode(boolean sort) {
        sortMode = sort;
        sortButton.setText(sort ? "完成" : "排序");
    }
}
