/*
 * Holds typed references to the views of the dynamic_dialog_select_public_identity layout: a
 * ConstraintLayout root with two inner ConstraintLayouts, two ImageViews, two SimpleDraweeViews,
 * six TextViews and two plain Views. Both inflate overloads end in bind, and callers holding an
 * already inflated root can call bind directly. bind looks every child up by ID and throws as soon
 * as one is absent, so an instance exists only when all fourteen children were found. After
 * construction nothing changes, since every field is final and set once.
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

/**
 * Instances come only from bind, because the constructor is private; a view added to the layout
 * gets no reference here until it has a field, a constructor parameter and a lookup in bind.
 */
public final class DynamicDialogSelectPublicIdentityBinding implements ViewBinding {
    /**
     * Root of the inflated tree, handed out by getRoot; the child fields below are all descendants
     * of it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clGpNumber;

    @NonNull
    public final ConstraintLayout clPerson;

    @NonNull
    public final ImageView ivSelectGpNumberTrue;

    @NonNull
    public final ImageView ivSelectPersonTrue;

    @NonNull
    public final SimpleDraweeView organHead;

    @NonNull
    public final SimpleDraweeView personalHead;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvGpNumber;

    @NonNull
    public final TextView tvGpNumberIdentifying;

    @NonNull
    public final TextView tvPerson;

    @NonNull
    public final TextView tvPersonIdentifying;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewLine2;

    @NonNull
    public final View viewTopLine;

    /**
     * Only bind calls this, after every lookup succeeded, so none of the stored references is
     * null.
     */
    private DynamicDialogSelectPublicIdentityBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clGpNumber, @NonNull ConstraintLayout clPerson,
            @NonNull ImageView ivSelectGpNumberTrue, @NonNull ImageView ivSelectPersonTrue,
            @NonNull SimpleDraweeView organHead, @NonNull SimpleDraweeView personalHead,
            @NonNull TextView tvCancel, @NonNull TextView tvGpNumber,
            @NonNull TextView tvGpNumberIdentifying, @NonNull TextView tvPerson,
            @NonNull TextView tvPersonIdentifying, @NonNull TextView tvTitle, @NonNull View viewLine2,
            @NonNull View viewTopLine) {
        this.rootView = rootView;
        this.clGpNumber = clGpNumber;
        this.clPerson = clPerson;
        this.ivSelectGpNumberTrue = ivSelectGpNumberTrue;
        this.ivSelectPersonTrue = ivSelectPersonTrue;
        this.organHead = organHead;
        this.personalHead = personalHead;
        this.tvCancel = tvCancel;
        this.tvGpNumber = tvGpNumber;
        this.tvGpNumberIdentifying = tvGpNumberIdentifying;
        this.tvPerson = tvPerson;
        this.tvPersonIdentifying = tvPersonIdentifying;
        this.tvTitle = tvTitle;
        this.viewLine2 = viewLine2;
        this.viewTopLine = viewTopLine;
    }

    /**
     * Returns the field itself, the same ConstraintLayout that bind received, so placing it in a
     * dialog or parent uses the inflated tree directly.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, LayoutInflater has nothing to build
     * the root's LayoutParams from, so the root's XML layout_ attributes are not applied and the
     * caller must attach the root itself.
     */
    @NonNull
    public static DynamicDialogSelectPublicIdentityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to LayoutInflater only so it can build LayoutParams for the root;
     * attachment is always false there and done by addView afterwards, which needs a non-null
     * parent whenever attachToParent is true.
     */
    @NonNull
    public static DynamicDialogSelectPublicIdentityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dynamic_dialog_select_public_identity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the root was attached, so the lookups see the same tree either
        // way.
        return bind(root);
    }

    /**
     * Lookups run in field order and id is updated before each one, so the exception names the
     * first missing view; if tv_title and view_top_line are both absent, only tv_title is
     * reported.
     */
    @NonNull
    public static DynamicDialogSelectPublicIdentityBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block; id then holds the missing view's ID.
        int id;
        missingId: {
            id = R.id.cl_gp_number;
            ConstraintLayout clGpNumber = ViewBindings.findChildViewById(rootView, id);
            if (clGpNumber == null) {
                break missingId;
            }

            id = R.id.cl_person;
            ConstraintLayout clPerson = ViewBindings.findChildViewById(rootView, id);
            if (clPerson == null) {
                break missingId;
            }

            id = R.id.iv_select_gp_number_true;
            ImageView ivSelectGpNumberTrue = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectGpNumberTrue == null) {
                break missingId;
            }

            id = R.id.iv_select_person_true;
            ImageView ivSelectPersonTrue = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectPersonTrue == null) {
                break missingId;
            }

            id = R.id.organ_head;
            SimpleDraweeView organHead = ViewBindings.findChildViewById(rootView, id);
            if (organHead == null) {
                break missingId;
            }

            id = R.id.personal_head;
            SimpleDraweeView personalHead = ViewBindings.findChildViewById(rootView, id);
            if (personalHead == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_gp_number;
            TextView tvGpNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvGpNumber == null) {
                break missingId;
            }

            id = R.id.tv_gp_number_identifying;
            TextView tvGpNumberIdentifying = ViewBindings.findChildViewById(rootView, id);
            if (tvGpNumberIdentifying == null) {
                break missingId;
            }

            id = R.id.tv_person;
            TextView tvPerson = ViewBindings.findChildViewById(rootView, id);
            if (tvPerson == null) {
                break missingId;
            }

            id = R.id.tv_person_identifying;
            TextView tvPersonIdentifying = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonIdentifying == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_line_2;
            View viewLine2 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine2 == null) {
                break missingId;
            }

            id = R.id.view_top_line;
            View viewTopLine = ViewBindings.findChildViewById(rootView, id);
            if (viewTopLine == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here, after all fourteen lookups have passed.
            return new DynamicDialogSelectPublicIdentityBinding((ConstraintLayout) rootView,
                    clGpNumber, clPerson, ivSelectGpNumberTrue, ivSelectPersonTrue, organHead,
                    personalHead, tvCancel, tvGpNumber, tvGpNumberIdentifying, tvPerson,
                    tvPersonIdentifying, tvTitle, viewLine2, viewTopLine);
        }
        // Reached only through a break; getResourceName turns the int ID into a name of the form
        // package:id/entry, such as one ending in id/view_line_2, so the message shows the layout
        // entry rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
