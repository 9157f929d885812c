/*
 * Holds the view holders that the older list adapters build their rows from. Most inflate a layout
 * through inflate, while indexTitle and Avatar build their single view in code. Row and Tile find
 * their views once in the constructor and then only set them on bind. Tile also stores itself as
 * its view's tag, so a ListView-style adapter can get it back from a recycled view.
 */
package com.norvozo.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvozo.app.R;

/**
 * The rows the older lists share: a picture with a title, a line under it and a note on the
 * right; a picture tile with a delete mark; a label chip.
 */
public final class Holders {

    private Holders() {
    }

    static View inflate(ViewGroup parent, int layout) {
        // Inflating against the parent without attaching it lets the parent's layout params apply,
        // while the list itself adds the view later.
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    public static class Row extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView desc;
        final TextView extra;

        /**
         * Finds the four views once per holder, so each bind only sets their content.
         */
        Row(View view) {
            super(view);
            icon = view.findViewById(R.id.older_row_icon);
            title = view.findViewById(R.id.older_row_title);
            desc = view.findViewById(R.id.older_row_desc);
            extra = view.findViewById(R.id.older_row_extra);
        }

        public Row(ViewGroup parent) {
            this(inflate(parent, R.layout.item_older_row));
        }

        /** Fills the row; a null text hides its line, a null picture hides the picture. */
        public Row bind(String picture, CharSequence title, CharSequence desc, CharSequence extra) {
            set(this.title, title);
            set(this.desc, desc);
            set(this.extra, extra);
            // The picture is shown or hidden on every bind because a recycled row may still carry
            // the state of an earlier item.
            if (picture == null) {
                icon.setVisibility(View.GONE);
            } else {
                icon.setVisibility(View.VISIBLE);
                com.norvozo.app.utils.ImageLoader.loadImage(itemView.getContext(), picture, icon);
            }
            return this;
        }

        private static void set(TextView view, CharSequence text) {
            // Visibility is reset each time for the same reason: a recycled row keeps whatever its
            // last item left.
            view.setVisibility(text == null ? View.GONE : View.VISIBLE);
            view.setText(text);
        }
    }

    static class Image extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;

        Image(View view) {
            super(view);
            image = view.findViewById(R.id.older_image);
            delete = view.findViewById(R.id.older_image_delete);
        }

        Image(ViewGroup parent) {
            this(inflate(parent, R.layout.item_older_image));
        }
    }

    /** The letter over a run of names in an indexed list. */
    static RecyclerView.ViewHolder indexTitle(ViewGroup parent) {
        TextView title = new TextView(parent.getContext());
        // 12 dp on the sides and a third of that above and below; at density 3 that gives 36 px
        // and 12 px.
        int pad = com.norvozo.app.utils.AppUtils.dp2px(parent.getContext(), 12);
        title.setPadding(pad, pad / 3, pad, pad / 3);
        title.setBackgroundColor(0xFFF5F5F5);
        title.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(title) {
        };
    }

    /** A picture over its name, for grids. */
    static class Tile extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView text;

        Tile(ViewGroup parent) {
            super(inflate(parent, R.layout.item_older_tile));
            // LabelGridAdapter reads this tag from a recycled view to get the holder back without
            // finding the views again.
            itemView.setTag(this);
            image = itemView.findViewById(R.id.older_tile_image);
            text = itemView.findViewById(R.id.older_tile_text);
        }

        Tile bind(String picture, CharSequence name) {
            com.norvozo.app.utils.ImageLoader.loadImage(itemView.getContext(), picture, image);
            text.setText(name);
            return this;
        }
    }

    static class Label extends RecyclerView.ViewHolder {
        final TextView label;

        Label(ViewGroup parent) {
            super(inflate(parent, R.layout.item_older_label));
            // The root of the label layout is itself the TextView, so this cast depends on that
            // layout staying a single TextView.
            label = (TextView) itemView;
        }
    }

    /** A small round picture of a member; a tap opens the member's page. */
    static class Avatar extends RecyclerView.ViewHolder {
        final com.norvozo.app.widget.CircleImageView photo;

        Avatar(ViewGroup parent) {
            this(new com.norvozo.app.widget.CircleImageView(parent.getContext()));
        }

        Avatar(com.norvozo.app.widget.CircleImageView photo) {
            super(photo);
            this.photo = photo;
            // A 36 dp square with 4 dp on every side, so each picture takes 44 dp of the row.
            int size = com.norvozo.app.utils.AppUtils.dp2px(photo.getContext(), 36);
            int gap = com.norvozo.app.utils.AppUtils.dp2px(photo.getContext(), 4);
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(size, size);
            lp.setMargins(gap, gap, gap, gap);
            photo.setLayoutParams(lp);
        }

        void bind(String picture, String memberId) {
            com.norvozo.app.utils.ImageLoader.loadImage(photo.getContext(), picture, photo);
            // An adapter may set its own click listener after this call, and that listener
            // replaces this one.
            photo.setOnClickListener(v -> com.norvozo.app.utils.AppUtils.openUserHome(v.getContext(), memberId));
        }
    }
}
