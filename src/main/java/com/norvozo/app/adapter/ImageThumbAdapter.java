/*
 * Shows, in order, the picked files, then the loaded byte arrays, then an add tile while there is
 * room, all in the shared image layout. Positions below paths.size() are files, and the positions
 * after them, up to pictures(), are byte pictures. Removing a file therefore shifts every later
 * byte picture down by one. The caller owns the handler and hears message 1000 after each delete.
 */
package com.norvozo.app.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.norvozo.app.R;
import com.norvozo.app.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a skill's credentials: those picked (files) and those loaded (their bytes),
 * then a tile to add another (up to nine). The delete mark removes a picture and tells the
 * handler (message 1000).
 */
public class ImageThumbAdapter extends BaseAdapter {

    private static final int MAX = 9;

    private final Context context;
    private final List<String> paths;
    private final List<byte[]> bytes;
    private final Handler handler;

    public ImageThumbAdapter(Context context) {
        this(context, new ArrayList<>(), new ArrayList<>(), null, new ArrayList<>());
    }

    public ImageThumbAdapter(Context context, List<String> paths, List<byte[]> bytes, Handler handler,
                             List<String> pathList) {
        this.context = context;
        // Null lists become empty ones here, so the rest of the class needs no null checks.
        this.paths = paths != null ? paths : new ArrayList<>();
        this.bytes = bytes != null ? bytes : new ArrayList<>();
        this.handler = handler;
    }

    /** The files of the pictures shown. */
    public List<String> getPaths() {
        return paths;
    }

    private int pictures() {
        return paths.size() + bytes.size();
    }

    @Override
    public int getCount() {
        // One cell more than the pictures, for the add tile, capped at nine: 3 pictures give 4
        // cells, 8 give 9, and 9 give 9 with no add tile.
        return Math.min(pictures() + 1, MAX);
    }

    @Override
    public Object getItem(int position) {
        // Byte pictures and the add tile have no file, so they give null.
        return position < paths.size() ? paths.get(position) : null;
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
        View delete = convertView.findViewById(R.id.older_image_delete);
        // The add tile hides the delete mark that a recycled picture cell may have shown.
        if (position >= pictures()) {
            image.setImageResource(R.mipmap.add_vvv);
            delete.setVisibility(View.GONE);
            return convertView;
        }
        if (position < paths.size()) {
            ImageLoader.loadImage(context, paths.get(position), image);
        } else {
            byte[] data = bytes.get(position - paths.size());
            // The bytes are decoded into a new bitmap on every bind.
            image.setImageBitmap(BitmapFactory.decodeByteArray(data, 0, data.length));
        }
        delete.setVisibility(View.VISIBLE);
        delete.setOnClickListener(v -> {
            // This is the position captured at bind time. The full refresh after the removal
            // rebinds every cell, so each captured position matches the lists again.
            if (position < paths.size()) {
                paths.remove(position);
            } else {
                bytes.remove(position - paths.size());
            }
            notifyDataSetChanged();
            if (handler != null) {
                handler.sendEmptyMessage(1000);
            }
        });
        return convertView;
    }
}
