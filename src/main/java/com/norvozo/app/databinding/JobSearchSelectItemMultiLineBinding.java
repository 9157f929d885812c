/*
 * Provides typed access to R.layout.job_search_select_item_multi_line, a layout made of one
 * TextView at its root, exposed both through getRoot and through itemText. Creation always flows
 * from inflate to bind, and bind can also be called on its own for a view that was inflated
 * elsewhere.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvozo.app.R;

public final class JobSearchSelectItemMultiLineBinding implements ViewBinding {
    @NonNull
    private final TextView root;

    @NonNull
    public final TextView itemText;

    private JobSearchSelectItemMultiLineBinding(@NonNull TextView root,
            @NonNull TextView itemText) {
        this.root = root;
        this.itemText = itemText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static JobSearchSelectItemMultiLineBinding inflate(
            @NonNull LayoutInflater layoutInflater) {
        return JobSearchSelectItemMultiLineBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static JobSearchSelectItemMultiLineBinding inflate(
            @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // attachToRoot is fixed to false; when attachToParent is true the explicit addView below
        // does the attaching, so viewGroup must then be non-null.
        View root = layoutInflater.inflate(R.layout.job_search_select_item_multi_line, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return JobSearchSelectItemMultiLineBinding.bind(root);
    }

    @NonNull
    public static JobSearchSelectItemMultiLineBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // If rootView is not a TextView this cast throws ClassCastException, so bind only accepts
        // views whose root is a TextView.
        TextView itemText = (TextView) rootView;

        return new JobSearchSelectItemMultiLineBinding((TextView) rootView, itemText);
    }
}
