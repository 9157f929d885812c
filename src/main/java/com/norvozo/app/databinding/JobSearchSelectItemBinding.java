/*
 * Holds the views of R.layout.job_search_select_item, a layout whose root is itself a TextView, so
 * getRoot and itemText return the same object. Both inflate overloads hand the inflated root to
 * bind, which casts it and builds the binding.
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

public final class JobSearchSelectItemBinding implements ViewBinding {
    @NonNull
    private final TextView root;

    @NonNull
    public final TextView itemText;

    private JobSearchSelectItemBinding(@NonNull TextView root, @NonNull TextView itemText) {
        this.root = root;
        this.itemText = itemText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return root;
    }

    @NonNull
    public static JobSearchSelectItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return JobSearchSelectItemBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static JobSearchSelectItemBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always inflated with attachToRoot false so the call returns the layout's own root, not
        // the parent; viewGroup only lends layout params.
        View root = layoutInflater.inflate(R.layout.job_search_select_item, viewGroup, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which needs a non-null viewGroup.
            viewGroup.addView(root);
        }
        return JobSearchSelectItemBinding.bind(root);
    }

    @NonNull
    public static JobSearchSelectItemBinding bind(@NonNull View rootView) {
        // A null root would otherwise pass both casts and give a binding of null views.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView itemText = (TextView) rootView;

        return new JobSearchSelectItemBinding((TextView) rootView, itemText);
    }
}
