/*
 * Binds the company_apply_count_top_item layout: a LinearLayout root holding an ImageView, four
 * TextViews and two plain Views. Callers either inflate it with one of the inflate overloads or
 * wrap an already inflated tree with bind. On every path, bind checks all seven child ids in field
 * order before any binding exists, so a returned binding never holds a null field.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class CompanyApplyCountTopItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvPercent;

    @NonNull
    public final TextView tvSchool;

    @NonNull
    public final TextView tvTopNum;

    /**
     * Typed only as View, so the binding offers no widget-specific methods for this child, and any
     * view class under this id satisfies the lookup; the same holds for viewProgressSelected.
     */
    @NonNull
    public final View viewProgress;

    @NonNull
    public final View viewProgressSelected;

    private CompanyApplyCountTopItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTop,
            @NonNull TextView tvCount, @NonNull TextView tvPercent, @NonNull TextView tvSchool,
            @NonNull TextView tvTopNum, @NonNull View viewProgress,
            @NonNull View viewProgressSelected) {
        this.rootView = rootView;
        this.ivTop = ivTop;
        this.tvCount = tvCount;
        this.tvPercent = tvPercent;
        this.tvSchool = tvSchool;
        this.tvTopNum = tvTopNum;
        this.viewProgress = viewProgress;
        this.viewProgressSelected = viewProgressSelected;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompanyApplyCountTopItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller must add getRoot to a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CompanyApplyCountTopItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the layout's layout_ attributes
        // become params for that parent. The optional addView below then attaches the root exactly
        // once.
        View root = inflater.inflate(R.layout.company_apply_count_top_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CompanyApplyCountTopItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // id is overwritten before each of the seven lookups. With ivTop through tvTopNum found
        // but viewProgress absent, the break leaves id equal to R.id.viewProgress, and the message
        // names that id.
        missingId: {
            id = R.id.ivTop;
            ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.tvCount;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tvPercent;
            TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvPercent == null) {
                break missingId;
            }

            id = R.id.tvSchool;
            TextView tvSchool = ViewBindings.findChildViewById(rootView, id);
            if (tvSchool == null) {
                break missingId;
            }

            id = R.id.tvTopNum;
            TextView tvTopNum = ViewBindings.findChildViewById(rootView, id);
            if (tvTopNum == null) {
                break missingId;
            }

            id = R.id.viewProgress;
            View viewProgress = ViewBindings.findChildViewById(rootView, id);
            if (viewProgress == null) {
                break missingId;
            }

            id = R.id.viewProgressSelected;
            View viewProgressSelected = ViewBindings.findChildViewById(rootView, id);
            if (viewProgressSelected == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, which matches the field order. Swapping
            // two of the TextView or View arguments would still compile but bind the wrong
            // children.
            return new CompanyApplyCountTopItemBinding((LinearLayout) rootView, ivTop, tvCount,
                    tvPercent, tvSchool, tvTopNum, viewProgress, viewProgressSelected);
        }
        // Resolving the name needs the root's Resources, so the message shows the id's resource
        // name rather than its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
