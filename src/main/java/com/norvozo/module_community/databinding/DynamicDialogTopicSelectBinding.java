/*
 * Gives typed access to the dynamic_dialog_topic_select layout: a ConstraintLayout root holding a
 * ClearEditText, an inner ConstraintLayout, an ImageView, a RecyclerView, three TextViews and a
 * plain View. Both inflate overloads pass the inflated root to bind, which resolves the eight
 * children by ID. bind either returns a holder whose fields never change or throws a
 * NullPointerException naming the first child it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;
import com.norvozo.ui_base_module.view.ClearEditText;

public final class DynamicDialogTopicSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ClearEditText cetSearch;

    @NonNull
    public final ConstraintLayout clSearchBox;

    @NonNull
    public final ImageView ivTopicSearchIconBefore;

    /**
     * Only the reference is held; this class sets neither an adapter nor a layout manager on the
     * list.
     */
    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewLine1;

    private DynamicDialogTopicSelectBinding(@NonNull ConstraintLayout rootView,
            @NonNull ClearEditText cetSearch, @NonNull ConstraintLayout clSearchBox,
            @NonNull ImageView ivTopicSearchIconBefore, @NonNull RecyclerView rvList,
            @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle,
            @NonNull View viewLine1) {
        this.rootView = rootView;
        this.cetSearch = cetSearch;
        this.clSearchBox = clSearchBox;
        this.ivTopicSearchIconBefore = ivTopicSearchIconBefore;
        this.rvList = rvList;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
        this.viewLine1 = viewLine1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent, so the root's XML layout params are not applied and the root is
     * returned unattached.
     */
    @NonNull
    public static DynamicDialogTopicSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A given parent only supplies LayoutParams during inflation; the view is added through
     * addView, which requires a non-null parent whenever attachToParent is true.
     */
    @NonNull
    public static DynamicDialogTopicSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dynamic_dialog_topic_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order follows field order, so when several views are missing the earliest one wins: a
     * layout lacking both rv_list and tv_confirm reports rv_list.
     */
    @NonNull
    public static DynamicDialogTopicSelectBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block; id then holds the missing view's ID.
        int id;
        missingId: {
            id = R.id.cet_search;
            ClearEditText cetSearch = ViewBindings.findChildViewById(rootView, id);
            if (cetSearch == null) {
                break missingId;
            }

            id = R.id.cl_search_box;
            ConstraintLayout clSearchBox = ViewBindings.findChildViewById(rootView, id);
            if (clSearchBox == null) {
                break missingId;
            }

            id = R.id.iv_topic_search_icon_before;
            ImageView ivTopicSearchIconBefore = ViewBindings.findChildViewById(rootView, id);
            if (ivTopicSearchIconBefore == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // This ID is tvTitle in camel case, unlike the snake-case IDs around it; a layout view
            // named tv_title would not match this lookup.
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_line_1;
            View viewLine1 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine1 == null) {
                break missingId;
            }

            // The root cast needs a ConstraintLayout at the top of the layout; any other root type
            // throws ClassCastException after all lookups pass.
            return new DynamicDialogTopicSelectBinding((ConstraintLayout) rootView, cetSearch,
                    clSearchBox, ivTopicSearchIconBefore, rvList, tvCancel, tvConfirm, tvTitle,
                    viewLine1);
        }
        // Only reached after a break; the message carries the resource name, such as one ending in
        // id/cet_search, instead of the int value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
