/*
 * Binds R.layout.job_search_select_item_blue_multi_line, whose root is a single TextView. The
 * one-argument inflate delegates to the three-argument form, which inflates, optionally attaches,
 * and then calls bind; bind casts the root to TextView and stores that one view as both root and
 * itemText.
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

public final class JobSearchSelectItemBlueMultiLineBinding implements ViewBinding {
    @NonNull
    private final TextView root;

    @NonNull
    public final TextView itemText;

    private JobSearchSelectItemBlueMultiLineBinding(@NonNull TextView root,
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
    public static JobSearchSelectItemBlueMultiLineBinding inflate(
            @NonNull LayoutInflater layoutInflater) {
        // A null parent means no layout params come from a container and nothing is attached; the
        // caller places the returned root.
        return JobSearchSelectItemBlueMultiLineBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static JobSearchSelectItemBlueMultiLineBinding inflate(
            @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.job_search_select_item_blue_multi_line, viewGroup, false);
        if (attachToParent) {
            // Adds the view after inflation rather than letting the inflater attach it, so bind
            // still receives the layout root.
            viewGroup.addView(root);
        }
        return JobSearchSelectItemBlueMultiLineBinding.bind(root);
    }

    @NonNull
    public static JobSearchSelectItemBlueMultiLineBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView itemText = (TextView) rootView;

        return new JobSearchSelectItemBlueMultiLineBinding((TextView) rootView, itemText);
    }
}
