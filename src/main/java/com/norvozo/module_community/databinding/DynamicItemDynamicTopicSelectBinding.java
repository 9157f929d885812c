/*
 * Wraps the dynamic_item_dynamic_topic_select layout: a ConstraintLayout root with an ImageView,
 * two TextViews and a plain View. Both inflate overloads and direct callers of bind share one path
 * through bind. bind resolves all four children and either builds an unchanging holder or throws a
 * NullPointerException naming the first absent view.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;

public final class DynamicItemDynamicTopicSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivSelectIcon;

    @NonNull
    public final TextView tvScanCount;

    @NonNull
    public final TextView tvTopicTitle;

    /**
     * Held as a plain View, so the lookup for this ID accepts a view of any type.
     */
    @NonNull
    public final View viewBottomLine;

    /**
     * Called only from bind once all four lookups succeeded, so every argument is non-null.
     */
    private DynamicItemDynamicTopicSelectBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivSelectIcon, @NonNull TextView tvScanCount,
            @NonNull TextView tvTopicTitle, @NonNull View viewBottomLine) {
        this.rootView = rootView;
        this.ivSelectIcon = ivSelectIcon;
        this.tvScanCount = tvScanCount;
        this.tvTopicTitle = tvTopicTitle;
        this.viewBottomLine = viewBottomLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent, so the root's XML layout params are dropped and the caller attaches the
     * root.
     */
    @NonNull
    public static DynamicItemDynamicTopicSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent lets LayoutInflater build the root's LayoutParams; attachment is done afterwards with
     * addView, only when attachToParent is true, and then parent must be non-null.
     */
    @NonNull
    public static DynamicItemDynamicTopicSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dynamic_item_dynamic_topic_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Order is iv_select_icon, tv_scan_count, tv_topic_title, view_bottom_line; with tv_scan_count
     * and view_bottom_line both absent, the exception names tv_scan_count.
     */
    @NonNull
    public static DynamicItemDynamicTopicSelectBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block; id then holds the missing view's ID.
        int id;
        missingId: {
            id = R.id.iv_select_icon;
            ImageView ivSelectIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectIcon == null) {
                break missingId;
            }

            id = R.id.tv_scan_count;
            TextView tvScanCount = ViewBindings.findChildViewById(rootView, id);
            if (tvScanCount == null) {
                break missingId;
            }

            id = R.id.tv_topic_title;
            TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicTitle == null) {
                break missingId;
            }

            id = R.id.view_bottom_line;
            View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomLine == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new DynamicItemDynamicTopicSelectBinding((ConstraintLayout) rootView,
                    ivSelectIcon, tvScanCount, tvTopicTitle, viewBottomLine);
        }
        // Reached only through a break; the resource name, such as one ending in
        // id/view_bottom_line, replaces the raw int in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
