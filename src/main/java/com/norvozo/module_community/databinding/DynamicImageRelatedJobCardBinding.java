/*
 * Gives typed access to the dynamic_image_related_job_card layout: a ConstraintLayout root with
 * one ImageView and two TextViews. Either inflate overload passes the new root to bind, which
 * requires all three children and throws with the name of the first absent one.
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

public final class DynamicImageRelatedJobCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvJobName;

    @NonNull
    public final TextView tvNature;

    private DynamicImageRelatedJobCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClose, @NonNull TextView tvJobName, @NonNull TextView tvNature) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvJobName = tvJobName;
        this.tvNature = tvNature;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, leaving the root detached and without LayoutParams built
     * from its XML.
     */
    @NonNull
    public static DynamicImageRelatedJobCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the root is added by addView after inflation, so parent must not be
     * null in that case.
     */
    @NonNull
    public static DynamicImageRelatedJobCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dynamic_image_related_job_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks iv_close, then tv_job_name, then tv_nature; if tv_job_name and tv_nature are both
     * absent, only tv_job_name appears in the exception.
     */
    @NonNull
    public static DynamicImageRelatedJobCardBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block; id then holds the missing view's ID.
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_job_name;
            TextView tvJobName = ViewBindings.findChildViewById(rootView, id);
            if (tvJobName == null) {
                break missingId;
            }

            id = R.id.tv_nature;
            TextView tvNature = ViewBindings.findChildViewById(rootView, id);
            if (tvNature == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout throws ClassCastException if the layout root
            // has another type.
            return new DynamicImageRelatedJobCardBinding((ConstraintLayout) rootView, ivClose,
                    tvJobName, tvNature);
        }
        // getResourceName maps the int ID back to its package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
