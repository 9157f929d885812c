/*
 * Backs a grid of weekday check boxes and reports the user's picks through a Handler. Each getView
 * call binds one box to its label and applies any pending preset once. It then attaches a listener
 * that keeps checkStates, selectedWeeks and pos in step, restores the box's stored state, and
 * posts the current picks in a message under "position" and "weekList". A preset from
 * setPreselected takes effect on the next getView call.
 */
package com.norvozo.app.NewTimePickerDialog.adapters;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.norvozo.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 时间选择器  星期选择 GridView 适配器
 *
 */

public class TimePickerGridViewAdapter extends BaseAdapter {

	public enum Type{
		Checked,UnCheck
	}

	private Context context;
	/**
	 * Holds one entry per label, filled as UnCheck in the constructor; it is what a recycled box
	 * is restored from.
	 */
	private List<Type> checkStates = new ArrayList<>();
	private List<String> weeks;
	private List<String> selectedWeeks = new ArrayList<>();
	private List<String> presetWeeks = new ArrayList<>();
	private boolean anyChecked;
	private boolean pendingPreselect;
	/**
	 * Parallel to selectedWeeks, holding the positions entry for each checked index, so positions
	 * needs at least as many entries as weeks.
	 */
	private List<Integer> pos = new ArrayList<>();
	private List<Integer> positions = new ArrayList<>();
	private Handler handler;

	public TimePickerGridViewAdapter(Context context, List<String> weeks,List<Integer> positions,Handler handler) {
		this.context = context;
		this.weeks = weeks;
		this.handler = handler;
		this.positions = positions;
		initCheckStates();
	}

	private void initCheckStates(){
		for (int i=0; i<weeks.size(); i++){
			checkStates.add(Type.UnCheck);
		}
	}

	@Override
	public int getCount() {
		return weeks.size();
	}

	@Override
	public Object getItem(int position) {
		return weeks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		View view;
		if (convertView == null){
			holder = new ViewHolder();
			view = View.inflate(context, R.layout.layout_timepickergrid, null);
			holder.checkBox= (CheckBox) view.findViewById(R.id.btn_week);
			view.setTag(holder);
		}else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}
		holder.checkBox.setText(weeks.get(position));


		// Keeps the flag before it is cleared, so the redraw at the end runs once and not on every
		// call.
		boolean preselectApplied = pendingPreselect;
		if (pendingPreselect) {
			if (null != presetWeeks) {
				// Matches by string equality, so presets absent from weeks are ignored, and it
				// only ever marks boxes Checked.
				for (int i = 0; i < weeks.size(); i++) {
					for (int n = 0; n < presetWeeks.size(); n++) {
						if (weeks.get(i).toString().equals(presetWeeks.get(n).toString())) {
							checkStates.set(i, Type.Checked);
						}
					}
				}
			}
			pendingPreselect = false;
		}


		// Set before setChecked below, so restoring a stored Checked state also fires it and puts
		// preset days into selectedWeeks.
		holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				String isCheckeds = "==isChecked==" + isChecked;
				if (isChecked) {
					anyChecked = true;
					checkStates.set(position, Type.Checked);
					// Redraws call setChecked(true) again, and this check keeps that from adding
					// duplicates.
					if (!selectedWeeks.contains(weeks.get(position))) {
						selectedWeeks.add(weeks.get(position));
						pos.add(positions.get(position));
					}

				} else {
					anyChecked = false;
					checkStates.set(position, Type.UnCheck);
					selectedWeeks.remove(weeks.get(position));
					// Because positions.get returns an Integer, this removes by value, not by
					// index.
					pos.remove(positions.get(position));
				}

			}
		});
		holder.checkBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		if(checkStates.get(position)==Type.Checked){
			holder.checkBox.setChecked(true);
		}else if(checkStates.get(position)==Type.UnCheck){
			holder.checkBox.setChecked(false);
		}else{
			holder.checkBox.setChecked(false);
		}
		Message msg = new Message();
		Bundle b = new Bundle();
		b.putIntegerArrayList("position", (ArrayList<Integer>) pos);
		b.putStringArrayList("weekList", (ArrayList<String>) selectedWeeks);
		msg.setData(b);
		handler.sendMessage(msg);
		if (preselectApplied) {
			// Redraws every cell so boxes drawn before the preset was applied show their new
			// states.
			notifyDataSetChanged();
		}
		return view;
	}

	public void setPreselected(List<String> preselectedWeeks, boolean allowPending) {
		presetWeeks = preselectedWeeks;
		pendingPreselect = allowPending;
	}


	class ViewHolder{
		CheckBox checkBox;
	}

}
