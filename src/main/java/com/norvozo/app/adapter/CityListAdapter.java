package com.norvozo.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norvozo.app.beans.SimpleCityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The places to pick in MyLocationActivity: the current location first, then the places nearby,
 * each under its title with its address; when selectable, the checked one carries a mark.
 */
public class CityListAdapter extends BaseAdapter {

    private final List<SimpleCityBean> data = new ArrayList<>();
    private boolean selectable;

    public CityListAdapter(Context context) {
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        notifyDataSetChanged();
    }

    public void setData(List<SimpleCityBean> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holders.Row row = convertView == null ? new Holders.Row(parent) : (Holders.Row) convertView.getTag();
        row.itemView.setTag(row);
        SimpleCityBean place = data.get(position);
        row.bind(null, place.getTitle() == null ? place.getName() : place.getTitle() + "  " + place.getName(),
                place.getAddress(), selectable && place.isChecked() ? "\u2713" : null);
        return row.itemView;
    }
}
