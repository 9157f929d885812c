/*
 * Hosts three order tabs, ongoing, to evaluate and all, in a FragmentTabHost titled from the
 * "title" extra. The "type" extra is kept in the static orderType, and the "status" extra picks
 * the tab shown first.
 */
package com.norvozo.app.activitys;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import com.norvozo.app.R;
import com.norvozo.app.fragment.AllOrdersFragment;
import com.norvozo.app.fragment.PendingReviewFragment;
import com.norvozo.app.fragment.OngoingOrdersFragment;

public class DemandOrderActivity extends BaseActivity {

	private FragmentTabHost tabHost;
	private LayoutInflater inflater;
	private String[] tabTitles = null;
	TextView tabLabel;
	private int selectedTab = 0;  
	/**
	 * Static, so it holds the type of the screen opened last and is shared by all instances.
	 */
	public static String orderType = "";

	private void initView() {  
		tabTitles = new String[] { getString(R.string.str_ongoing), getString(R.string.str_to_evaluate), getString(R.string.dynamic_indicator_item_all)};
		getLeft().setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {finish();
			}
		});

		String title = getIntent().getStringExtra("title");
		
		orderType = getIntent().getStringExtra("type");
		 // A missing or empty title leaves the title bar blank.
		 if (title!=null&&!title.equals("")) {
			setTitleText(title);
		}else {
			setTitleText("");
		}
		inflater = LayoutInflater.from(this);
		tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost); 
		tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		 // Only each fragment's class is registered, and the tab host builds the tabs itself with
		 // null arguments, so the instances made here are discarded after getClass.
		 Class fragmentArray[] = {OngoingOrdersFragment.newInstance(orderType).getClass(), PendingReviewFragment.newInstance(orderType).getClass(), AllOrdersFragment.newInstance(orderType).getClass()};

		for (int i = 0; i < fragmentArray.length; i++) { 
			// Tab i pairs tabTitles[i] with fragmentArray[i], so both arrays must keep the same
			// order and length.
			TabHost.TabSpec tabSpec = tabHost.newTabSpec(tabTitles[i]).setIndicator(
					createTabIndicator(i)); 
			tabHost.addTab(tabSpec, fragmentArray[i], null);
		}
		tabHost.setCurrentTab(selectedTab);
	}

	private View createTabIndicator(int index) {  
		View v = inflater.inflate(R.layout.found_tab_item_view_two_andfollower_child, null);
		tabLabel = (TextView) v.findViewById(R.id.textview);
		tabLabel.setText(tabTitles[index]);
		return v; 
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.found_layout);
		if (getIntent().getStringExtra("status")!=null) {
			// "status" must be a tab index from 0 to 2, so "1" opens the to-evaluate tab; text
			// that is not a number throws NumberFormatException. It is read before initView so
			// setCurrentTab uses it.
			selectedTab = Integer.parseInt(getIntent().getStringExtra("status"));
		}
		initView();
	}

}
