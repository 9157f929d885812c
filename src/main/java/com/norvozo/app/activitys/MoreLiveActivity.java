/*
 * Shows a single live-stream list page inside a ViewPager, using the fragment LiveFragmentFactory
 * builds for argument 2, and the title bar's left button closes the screen.
 */
package com.norvozo.app.activitys;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.norvozo.app.R;
import com.norvozo.app.adapter.TabFragmentAdapter;
import com.norvozo.app.publicClass.LiveFragmentFactory;

import java.util.ArrayList;
import java.util.List;

/**
 *  直播 More
 */
public class MoreLiveActivity extends BaseActivity {
    private ViewPager viewPager;
    private List<Fragment> fragments;
    private List<String> titles;
    private TabFragmentAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_morelive);
        setTitleText(R.string.my_Lives);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        fragments.add(LiveFragmentFactory.newInstance(2));
        // The empty titles list fills both title parameters, so the adapter gets one fragment and
        // no titles.
        adapter = new TabFragmentAdapter(getSupportFragmentManager(), titles, fragments, titles);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(adapter);
        getLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
