/*
 * Binds each skill label to a Tile in a ListView-style grid, reusing the holder stored as the
 * recycled view's tag.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norvozo.app.beans.LableBean;

import java.util.List;

/**
 * A grid of skill labels: each one's picture and name (the screen takes the taps).
 */
public class LabelGridAdapter extends BaseAdapter {

    private final List<LableBean> labels;

    public LabelGridAdapter(Context context, List<LableBean> labels) {
        this.labels = labels;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return labels == null ? 0 : labels.size();
    }

    @Override
    public LableBean getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views come from earlier calls here, and their tag is the Tile that its
        // constructor set.
        Holders.Tile tile = convertView == null ? new Holders.Tile(parent) : (Holders.Tile) convertView.getTag();
        LableBean label = labels.get(position);
        // The new picture URL is used unless it is null or "", in which case the older URL is used
        // instead.
        String picture = TextUtils.isEmpty(label.getNewImageurl()) ? label.getImageurl() : label.getNewImageurl();
        return tile.bind(picture, label.getName()).itemView;
    }
}
