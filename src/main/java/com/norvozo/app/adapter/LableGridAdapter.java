/*
 * Gives DragLabelAdapter a layout and a binder that shows each label as its name over a picture
 * loaded by ImageLoader. A blank cell gets an empty name and no picture. The binder is static with
 * package access, so other adapters here can call it with their own context.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvozo.app.R;
import com.norvozo.app.beans.LableBean;
import com.norvozo.app.utils.ImageLoader;

import java.util.List;

/**
 * The labels offered for the home page (LableChooseActivity), as pictures with
 * their names; tapping one while editing moves it to the chosen labels.
 */
public class LableGridAdapter extends DragLabelAdapter {

    public LableGridAdapter(Context context, List<LableBean> items, boolean isUser) {
        super(context, items, isUser);
    }

    @Override
    protected int layout() {
        return R.layout.item_older_drag_home_label;
    }

    @Override
    protected void bind(View cell, LableBean item, int position, boolean blank) {
        bindPicture(context, cell, item, blank);
    }

    /**
     * When blank is true the item is never read, so it may be null then. Clearing the drawable
     * leaves no earlier picture on a blank cell.
     */
    static void bindPicture(Context context, View cell, LableBean item, boolean blank) {
        TextView name = cell.findViewById(R.id.image_selected_bg);
        ImageView picture = cell.findViewById(R.id.image);
        name.setText(blank ? "" : item.getName());
        if (blank) {
            picture.setImageDrawable(null);
        } else {
            ImageLoader.loadImage(context, item.getImageurl(), picture);
        }
    }
}
