/*
 * Shows one post's pictures in a grid using the shared image layout. The mode string given at
 * construction sets the layout for every cell, and each cell loads the large image when there is
 * one, otherwise the plain one.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.norvozo.app.R;
import com.norvozo.app.beans.NewDynamicBean;
import com.norvozo.app.utils.ImageLoader;

import java.util.List;

/**
 * The pictures of a post in a grid; in mode "1" (one column) each shows at full width.
 */
public class ImageGridAdapter extends BaseAdapter {

    private final Context context;
    private final List<NewDynamicBean.NewDynamicData.ImageItem> items;
    private final String mode;

    public ImageGridAdapter(Context context, List<NewDynamicBean.NewDynamicData.ImageItem> items, String mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = Holders.inflate(parent, R.layout.item_older_image);
        }
        ImageView image = convertView.findViewById(R.id.older_image);
        // Only mode "1" changes the cell, letting its height follow the picture's own ratio
        // instead of the layout's height. Any other mode, null included, keeps the layout as it
        // is.
        if ("1".equals(mode)) {
            image.setAdjustViewBounds(true);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        NewDynamicBean.NewDynamicData.ImageItem item = items.get(position);
        // Only a null big image falls back to the plain one; an empty but non-null value is still
        // used.
        ImageLoader.loadImage(context, item.getBigImage() != null ? item.getBigImage() : item.getImage(), image);
        return convertView;
    }
}
