/*
 * Binds the dynamic_item_layout_living_horizontal layout: a ConstraintLayout root holding an inner
 * ConstraintLayout, an ImageView, a SimpleDraweeView and two TextViews. The inflate overloads
 * produce the root and hand it to bind, which resolves the five children by ID. bind returns a
 * holder with final fields or throws a NullPointerException naming the first view it could not
 * find.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_community.R;

public final class DynamicItemLayoutLivingHorizontalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clHead;

    @NonNull
    public final ImageView ivLivingFlag;

    @NonNull
    public final SimpleDraweeView sdvHead;

    @NonNull
    public final TextView tvLivingFlag;

    @NonNull
    public final TextView tvName;

    /**
     * Only bind reaches this constructor, after all five lookups returned non-null views.
     */
    private DynamicItemLayoutLivingHorizontalBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clHead, @NonNull ImageView ivLivingFlag,
            @NonNull SimpleDraweeView sdvHead, @NonNull TextView tvLivingFlag,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.clHead = clHead;
        this.ivLivingFlag = ivLivingFlag;
        this.sdvHead = sdvHead;
        this.tvLivingFlag = tvLivingFlag;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout params are not applied and the returned
     * root is unattached.
     */
    @NonNull
    public static DynamicItemLayoutLivingHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A given parent supplies LayoutParams during inflation only; the root is added by addView
     * when attachToParent is true, which then requires a non-null parent.
     */
    @NonNull
    public static DynamicItemLayoutLivingHorizontalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dynamic_item_layout_living_horizontal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks cl_head first and tv_name last; if cl_head and tv_name are both absent, the exception
     * names cl_head.
     */
    @NonNull
    public static DynamicItemLayoutLivingHorizontalBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block; id then holds the missing view's ID.
        int id;
        missingId: {
            id = R.id.cl_head;
            ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
            if (clHead == null) {
                break missingId;
            }

            id = R.id.iv_living_flag;
            ImageView ivLivingFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivLivingFlag == null) {
                break missingId;
            }

            // The lookup result is cast to SimpleDraweeView on assignment, so a view of another
            // type under this ID throws ClassCastException rather than reaching the null check.
            id = R.id.sdv_head;
            SimpleDraweeView sdvHead = ViewBindings.findChildViewById(rootView, id);
            if (sdvHead == null) {
                break missingId;
            }

            id = R.id.tv_living_flag;
            TextView tvLivingFlag = ViewBindings.findChildViewById(rootView, id);
            if (tvLivingFlag == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast to ConstraintLayout throws ClassCastException if the layout root has
            // another type.
            return new DynamicItemLayoutLivingHorizontalBinding((ConstraintLayout) rootView,
                    clHead, ivLivingFlag, sdvHead, tvLivingFlag, tvName);
        }
        // getResourceName turns the failed ID into its package:id/entry name, such as one ending
        // in id/tv_name, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
