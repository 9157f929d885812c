/*
 * Shows orders in four tabs (unpaid, ongoing, to evaluate, all), each backed by a fragment inside
 * a `FragmentTabHost`. `onCreate` builds the titles, stores the "type" extra in the static
 * `orderType`, and turns an optional "status" extra into the starting tab index. `initView` then
 * sets the title, builds the tabs from the parallel `tabFragments` and `tabTitles` arrays, and
 * selects the starting tab.
 */
package com.norvozo.app.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import com.norvozo.app.R;
import com.norvozo.app.fragment.AllOrderFragment;
import com.norvozo.app.fragment.ToEvaluateOrderFragment;
import com.norvozo.app.fragment.UnpaidOrderFragment;
import com.norvozo.app.fragment.OngoingOrderFragment;

public class ServiceOrderActivity extends BaseActivity {

    private Context context;
    private LayoutInflater inflater;
    private FragmentTabHost tabHost;
    /**
     * Index i here pairs with index i in `tabTitles`, and the tab count is taken from this array,
     * so the two must stay the same length and order.
     */
    private Class<?>[] tabFragments = new Class<?>[]{UnpaidOrderFragment.class,OngoingOrderFragment.class,ToEvaluateOrderFragment.class,AllOrderFragment.class};
    private String[] tabTitles = null;
    private TextView tabTitleView;
    private int initialTab = 0;
    /**
     * Static, so every new instance's `onCreate` overwrites it. It holds the "type" extra (or
     * null) of the most recently created instance.
     */
    public static String orderType = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        tabTitles = new String[]{getString(R.string.un_pay), getString(R.string.str_ongoing), getString(R.string.str_to_evaluate), getString(R.string.dynamic_indicator_item_all)};
        orderType = getIntent().getStringExtra("type");
        if (getIntent().getStringExtra("status") != null) {
            // "status" is a tab index; for example "2" opens the to-evaluate tab. A non-numeric
            // value throws `NumberFormatException`.
            initialTab = Integer.parseInt(getIntent().getStringExtra("status"));
        }
        // The layout must be in place before `initView` looks up the tab host.
        setContentLayout(R.layout.found_layout);
        initView();

    }

    private void initView() {
        getLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String title = getIntent().getStringExtra("title");
        // A missing or empty title extra leaves the title blank.
        if (title != null && !title.equals(""))
            setTitleText(title);
        else
            setTitleText("");

        inflater = LayoutInflater.from(context);
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // `setup` has to run before any `addTab` call on a `FragmentTabHost`.
        tabHost.setup(context, getSupportFragmentManager(), R.id.realtabcontent);

        TabHost.OnTabChangeListener listener = new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {

                for (int i = 0; i < tabTitles.length; i++) {
                    tabId.equals(tabTitles[i]);
                }
            }
        };

        int count = tabFragments.length;

        for (int i = 0; i < count; i++) {
            // Each tab's id is its title text.
            TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabTitles[i]).setIndicator(
                    createTabView(i));
            tabHost.addTab(tabSpec, tabFragments[i], null);
            tabHost.setOnTabChangedListener(listener);
        }
        tabHost.setCurrentTab(initialTab);

    }

    /**
     * Inflates one tab indicator without a parent and shows title i in it. The `tabTitleView`
     * field is overwritten on every call, so it ends up referring to the last tab's label.
     */
    private View createTabView(int i) {
        View view =
                inflater.inflate(
                        R.layout.found_tab_item_view_two_andfollower_child,
                        null);
        tabTitleView = (TextView) view.findViewById(R.id.textview);
        tabTitleView.setText(tabTitles[i]);


        return view;
    }

}
