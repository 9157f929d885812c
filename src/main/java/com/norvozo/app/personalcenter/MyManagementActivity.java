/*
 * Shows a short menu of management entries; tapping one opens the signed-in member's works page or
 * the feed-management screen. Each entry pairs an action id with its label. MenuAdapter draws the
 * labels from the same list, and the click handler branches on the id rather than on the row
 * position.
 */
package com.norvozo.app.personalcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.activitys.PersonActiveActivity;
import com.norvozo.app.user.home.UserHomeActivity;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.MyListView;
import com.tool.common.util.ResUtil;

import java.util.ArrayList;

public class MyManagementActivity extends BaseActivity implements View.OnClickListener {

	private MyListView listView;
	/**
	 * first is the action id tested in onMenuItemClick and second is the label shown; the order of
	 * adds sets the display order.
	 */
	private final ArrayList<Pair<Integer, String>> menuItems = new ArrayList<Pair<Integer, String>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_mymanagement);
		setTitleText(getString(R.string.str_management));
		setBackColor(getResources().getColor(R.color.common_fff6f8fc));
		getLeft().setOnClickListener(this);
		listView = (MyListView) findViewById(R.id.listiew);

		menuItems.add(new Pair<Integer, String>(1, ResUtil.getString(R.string.video_management)));
		menuItems.add(new Pair<Integer, String>(2, ResUtil.getString(R.string.feed_management)));

		listView.setAdapter(new MenuAdapter(this));
		listView.setOnItemClickListener((parent, view, position, id) -> onMenuItemClick(parent, view, position, id));
	}



	private void onMenuItemClick(AdapterView parent, View view, int position, long id) {
		// Switching on the stored id, not the position, keeps each entry opening its own screen if
		// the entries are reordered.
		int type = menuItems.get(position).first;
		switch (type) {
			case 1:
				//作品管理
				UserHomeActivity.Companion.start(this, AppUtils.getMemberId());
				break;
			case 2:
				//动态管理
				intent = new Intent(this, PersonActiveActivity.class);
				// PersonActiveActivity receives "type" set to "1".
				intent.putExtra("type", "1");
				startActivity(intent);
				break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.left_tv:
				finish();
				break;
		}
	}

	/**
	 * Reads the enclosing activity's menuItems directly, so the rows shown always match what the
	 * click handler looks up; getItem returns the label.
	 */
	public class MenuAdapter extends BaseAdapter {
		private Context context;

		public MenuAdapter(Context context) {
			this.context = context;
		}

		@Override
		public int getCount() {
			return menuItems.size();
		}

		@Override
		public Object getItem(int position) {
			return menuItems.get(position).second;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A new row is inflated only when none can be reused; the holder is stored as the tag
			// so a reused row skips findViewById.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.item_listviewmanagement, null);
				holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.titleView.setText(menuItems.get(position).second);
			return convertView;
		}

		class ViewHolder {
			private TextView titleView;
		}
	}
}
