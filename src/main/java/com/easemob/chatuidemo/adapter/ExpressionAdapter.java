/*
 * Shows a grid of images whose names are looked up as mipmap resources in the app package. The int
 * passed as textViewResourceId selects a mode. Modes 6, 7 and 8 make the constructor build a table
 * of caption string IDs, and each cell then uses a captioned layout whose caption is read from
 * that table at an offset fixed by the mode. Every other mode uses an image-only row. getView
 * inflates a new view on every call.
 */
package com.easemob.chatuidemo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvozo.app.R;
import com.norvozo.app.widget.DialogItemList.ItemClickListener2;

import java.util.ArrayList;
import java.util.List;

public class ExpressionAdapter extends BaseAdapter {

	Context context;
	List<String> objects;
	int textViewResourceId;
	List<Integer> gifName;
	/**
	 * Only stored and returned through the getter and setter; nothing in this class calls it.
	 */
	public ItemClickListener2 onItemClickTouchListener;

	public ExpressionAdapter(Context context, int textViewResourceId,
			List<String> objects) {
		this.context = context;
		this.objects = objects;
		this.textViewResourceId = textViewResourceId;
		// gifName is read only in modes 6, 7 and 8, so in other modes it stays null without being
		// touched.
		if (textViewResourceId == 6 || textViewResourceId == 7 || textViewResourceId == 8) {
			gifName();
		}
	}

	public Context getContext() {
		return context;
	}

	public int getCount() {
		return objects.size();
	}

	public ItemClickListener2 getOnItemClickTouchListener() {
		return onItemClickTouchListener;
	}

	public String getItem(int position) {
		return objects.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		objects.get(position);
		View view = null;
		String resName = objects.get(position);
		// The caption index is the position plus 0, 10 or 20 for modes 6, 7 and 8. The table holds
		// 22 entries, numbered 0 to 21. So a list may hold at most 22 names in mode 6, 12 in mode
		// 7 and 2 in mode 8.
		if (textViewResourceId == 6) {
			view = View.inflate(getContext(), R.layout.item_gif_expression, null);
			ImageView iv_expression = (ImageView) view.findViewById(R.id.iv_expression);
			TextView name = (TextView) view.findViewById(R.id.grid_tv_name);
			name.setText(context.getString(gifName.get(position)));
			RelativeLayout rl_gif = (RelativeLayout) view.findViewById(R.id.rl_gif);
			String avatarUrl = getItem(position);
			// getIdentifier returns 0 when no mipmap with that name exists in the package.
			int resID = getContext().getResources().getIdentifier(avatarUrl,
					"mipmap", getContext().getPackageName());
			String resName2 = objects.get(position);

			iv_expression.setImageResource(resID);
		} else if(textViewResourceId == 7){
			view = View.inflate(getContext(), R.layout.item_gif_expression, null);
			ImageView iv_expression = (ImageView) view.findViewById(R.id.iv_expression);
			TextView name = (TextView) view.findViewById(R.id.grid_tv_name);
			// Example: position 3 in mode 7 reads entry 13, which is gif_night.
			name.setText(context.getString(gifName.get(position+10)));
			String avatarUrl = getItem(position);
			int resID = getContext().getResources().getIdentifier(avatarUrl,
					"mipmap", getContext().getPackageName());
			String resName2 = objects.get(position);

			iv_expression.setImageResource(resID);
		}else if(textViewResourceId == 8){
			view = View.inflate(getContext(), R.layout.item_gif_expression, null);
			ImageView iv_expression = (ImageView) view.findViewById(R.id.iv_expression);
			TextView name = (TextView) view.findViewById(R.id.grid_tv_name);
			// Example: position 1 in mode 8 reads entry 21, the last one, gif_weekend.
			name.setText(context.getString(gifName.get(position+20)));
			String avatarUrl = getItem(position);
			int resID = getContext().getResources().getIdentifier(avatarUrl,
					"mipmap", getContext().getPackageName());
			String resName2 = objects.get(position);

			iv_expression.setImageResource(resID);
		} else {
			// Modes other than 6, 7 and 8 use the plain row layout with no caption, so gifName is
			// not consulted.
			view = View.inflate(getContext(), R.layout.row_expression, null);

			ImageView iv_expression = (ImageView) view.findViewById(R.id.iv_expression);
			String avatarUrl = getItem(position);
			int resID = getContext().getResources().getIdentifier(avatarUrl,
					"mipmap", getContext().getPackageName());
			iv_expression.setImageResource(resID);
		}

		return view;
	}

	/**
	 * Replaces the field with a new list and returns it. The add order fixes which caption each
	 * position and offset picks. gif_weekend sits at both index 14 and index 21.
	 */
	public List<Integer> gifName() {
		gifName = new ArrayList<>();
		gifName.add(R.string.gif_laugh);
		gifName.add(R.string.gif_yep);
		gifName.add(R.string.gif_ok);
		gifName.add(R.string.gif_like);
		gifName.add(R.string.gif_thanks);
		gifName.add(R.string.gif_smirk);
		gifName.add(R.string.gif_cry);
		gifName.add(R.string.gif_sorry);
		gifName.add(R.string.gif_heart);
		gifName.add(R.string.gif_grievance);
		gifName.add(R.string.gif_show_off);
		gifName.add(R.string.gif_kiss);
		gifName.add(R.string.gif_morning);
		gifName.add(R.string.gif_night);
		gifName.add(R.string.gif_weekend);
		gifName.add(R.string.gif_question);
		gifName.add(R.string.gif_bah);
		gifName.add(R.string.gif_blush);
		gifName.add(R.string.gif_no);
		gifName.add(R.string.gif_thinking);
		gifName.add(R.string.gif_come_on);
		gifName.add(R.string.gif_weekend);
		return gifName;
	}

	public void setOnItemClickTouchListener(ItemClickListener2 onItemClickTouchListener) {
		this.onItemClickTouchListener = onItemClickTouchListener;
	}

}
