package com.norvozo.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvozo.app.R;
import com.norvozo.app.beans.SimpleCityBean;
import com.norvozo.app.beans.User;

import java.util.ArrayList;
import java.util.List;

/**
 * The places to pick in MyLocationActivity: the current location first, then the places nearby,
 * each under its title with its address; when selectable, the checked one carries a mark.
 * Made with a row layout and a list of cities (ChoiceCityActivity), it shows the cities instead:
 * each under its letter when it is the first of that letter, the "hot" row with the hot cities
 * across it; a tap on a hot city is handed to the item listener like a tap on a row (the tapped
 * view's tag is the text view that holds the city's name).
 */
public class CityListAdapter extends BaseAdapter {

    private final List<SimpleCityBean> data = new ArrayList<>();
    private boolean selectable;

    public final List<String> hotCities = new ArrayList<>();
    private List<User> users;
    private int layout;
    private AdapterView.OnItemClickListener itemClickListener;

    public CityListAdapter(Context context) {
    }

    public CityListAdapter(Context context, int layout, List<User> users, AdapterView.OnItemClickListener itemClickListener) {
        this.layout = layout;
        this.users = users;
        this.itemClickListener = itemClickListener;
    }

    /** The letters of the city rows, in order, each once. */
    public List<String> getHeaders() {
        List<String> headers = new ArrayList<>();
        for (User user : users) {
            if (user.getHeader() != null && !user.getHeader().trim().isEmpty() && !headers.contains(user.getHeader())) {
                headers.add(user.getHeader());
            }
        }
        return headers;
    }

    /** The first row under the letter, or -1. */
    public int getPositionForHeader(String header) {
        for (int i = 0; i < users.size(); i++) {
            if (header.equals(users.get(i).getHeader())) {
                return i;
            }
        }
        return -1;
    }

    private View getCityView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        User user = users.get(position);
        TextView header = row.findViewById(R.id.header);
        TextView name = row.findViewById(R.id.name);
        LinearLayout hot = row.findViewById(R.id.ll_parent);
        boolean first = user.isShowHeader() || position < 3;
        header.setVisibility(first && !user.getHeader().trim().isEmpty() ? View.VISIBLE : View.GONE);
        header.setText(user.getHeader());
        name.setText(user.username);
        row.setTag(name);
        hot.removeAllViews();
        if ("热门".equals(user.getHeader())) {
            for (String city : hotCities) {
                TextView button = new TextView(parent.getContext());
                button.setText(city);
                button.setPadding(24, 12, 24, 12);
                button.setTag(button);
                button.setOnClickListener(v -> itemClickListener.onItemClick(null, v, -1, 0));
                hot.addView(button);
            }
        }
        return row;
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
        if (users != null) {
            return users.size();
        }
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        if (users != null) {
            return users.get(position);
        }
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (users != null) {
            return getCityView(position, convertView, parent);
        }
        Holders.Row row = convertView == null ? new Holders.Row(parent) : (Holders.Row) convertView.getTag();
        row.itemView.setTag(row);
        SimpleCityBean place = data.get(position);
        row.bind(null, place.getTitle() == null ? place.getName() : place.getTitle() + "  " + place.getName(),
                place.getAddress(), selectable && place.isChecked() ? "\u2713" : null);
        return row.itemView;
    }
}
