/*
 * Shows each address in the list as one picture in a grid cell, using the shared image layout and
 * ImageLoader for the fetch; the position serves as both the item's index and its id.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.norvozo.app.R;
import com.norvozo.app.utils.ImageLoader;

import java.util.List;

/**
 * Pictures by address, in a grid.
 */
public class GridImageAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> urls;

    public GridImageAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows nothing instead of failing on size().
        return urls == null ? 0 : urls.size();
    }

    @Override
    public Object getItem(int position) {
        return urls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a brand-new cell is inflated; a recycled view already holds the layout, but its
        // image is loaded again on every bind.
        if (convertView == null) {
            convertView = Holders.inflate(parent, R.layout.item_older_image);
        }
        ImageLoader.loadImage(context, urls.get(position), (ImageView) convertView.findViewById(R.id.older_image));
        return convertView;
    }
}
