/*
 * Binds gaode_poi_item rows, title and address, for the list of keyword matches. A row tap reports
 * the PoiItem and its index to the listener. getData lets a caller reach the same list the rows
 * are drawn from.
 */
package com.norvozo.app.GaodeMap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.norvozo.app.R;

import java.util.List;

/**
 * The places that match the typed keyword: name and address of each.
 */
public class SearchPoiAdapter extends BaseAdapter {

    public interface OnSearchPoiClickListener {
        void onItemClick(PoiItem poiItem, int position);
    }

    private final Context context;
    private List<PoiItem> data;
    private OnSearchPoiClickListener listener;

    public SearchPoiAdapter(Context context, List<PoiItem> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * This does not notify the list; the caller must call notifyDataSetChanged.
     */
    public void setData(List<PoiItem> data) {
        this.data = data;
    }

    public List<PoiItem> getData() {
        return data;
    }

    public void setOnItemClickListener(OnSearchPoiClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty list.
        return data == null ? 0 : data.size();
    }

    @Override
    public PoiItem getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // This shares its layout with the nearby list. No selection mark is set here, so
        // iv_selected shows as the layout defines it.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.gaode_poi_item, parent, false);
        PoiItem item = getItem(position);
        ((TextView) view.findViewById(R.id.tv_title)).setText(item.getTitle());
        ((TextView) view.findViewById(R.id.tv_des)).setText(item.getSnippet());
        // The listener is rebound on each bind, so a recycled view reports its current item and
        // position.
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(item, position);
            }
        });
        return view;
    }
}
