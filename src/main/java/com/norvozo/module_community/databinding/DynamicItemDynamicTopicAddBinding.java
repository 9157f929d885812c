/*
 * Holds references to the two children of the dynamic_item_dynamic_topic_add layout, an ImageView
 * and a TextView under a ConstraintLayout root. Each inflate overload ends in bind, so any
 * instance has both children present and never changes afterwards.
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

public final class DynamicItemDynamicTopicAddBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final TextView tvTopicTitle;

    private DynamicItemDynamicTopicAddBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivDelete, @NonNull TextView tvTopicTitle) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.tvTopicTitle = tvTopicTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Leaves the root unattached and, with no parent given, without LayoutParams built from its
     * XML attributes.
     */
    @NonNull
    public static DynamicItemDynamicTopicAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only feeds LayoutParams at inflation; the addView call happens when attachToParent is
     * true and then needs a non-null parent.
     */
    @NonNull
    public static DynamicItemDynamicTopicAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dynamic_item_dynamic_topic_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If iv_delete is missing, the exception names it even when tv_topic_title is missing too,
     * because the lookups stop at the first failure.
     */
    @NonNull
    public static DynamicItemDynamicTopicAddBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block; id then holds the missing view's ID.
        int id;
        missingId: {
            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.tv_topic_title;
            TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicTitle == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException.
            return new DynamicItemDynamicTopicAddBinding((ConstraintLayout) rootView, ivDelete,
                    tvTopicTitle);
        }
        // getResourceName maps the stored int back to a package:id/entry string for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
