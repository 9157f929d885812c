/*
 * Holds the two children of the company_apply_count_age_item layout, an ImageView and a TextView
 * under a LinearLayout root, so callers use typed fields instead of repeated findViewById calls.
 * Every creation path goes through bind, which throws a NullPointerException naming the first
 * child id it cannot find.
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

public final class CompanyApplyCountAgeItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final TextView tvName;

    private CompanyApplyCountAgeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.iv = iv;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompanyApplyCountAgeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CompanyApplyCountAgeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached even when attachToParent is true. The parent only supplies
        // layout params, and addView then appends the root as the parent's last child.
        View root = inflater.inflate(R.layout.company_apply_count_age_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CompanyApplyCountAgeItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // Lookup order is iv, then tvName. If both are absent, only R.id.iv is reported, because
        // the break happens before tvName is tried.
        missingId: {
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout, matching the return type
            // of getRoot.
            return new CompanyApplyCountAgeItemBinding((LinearLayout) rootView, iv, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
