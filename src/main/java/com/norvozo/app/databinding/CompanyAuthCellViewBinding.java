/*
 * Binds the company_auth_cell_view layout, a ConstraintLayout root with nine required children: a
 * Barrier, an EditText, two ImageViews, four TextViews and a plain View. Unlike the
 * LinearLayout-rooted bindings beside it, both getRoot and the cast in bind use ConstraintLayout,
 * so the layout's root must be of that type. The inflate overloads build the tree and pass it to
 * bind, which looks up every id before constructing the binding.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class CompanyAuthCellViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Barrier is a ConstraintLayout helper, yet it is looked up like any other child, so its id
     * must exist under the root for bind to succeed.
     */
    @NonNull
    public final Barrier barrierContent;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivStar;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvExample;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewBottomLine;

    private CompanyAuthCellViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrierContent, @NonNull EditText etInput, @NonNull ImageView ivArrow,
            @NonNull ImageView ivStar, @NonNull TextView tvContent, @NonNull TextView tvDesc,
            @NonNull TextView tvExample, @NonNull TextView tvTitle, @NonNull View viewBottomLine) {
        this.rootView = rootView;
        this.barrierContent = barrierContent;
        this.etInput = etInput;
        this.ivArrow = ivArrow;
        this.ivStar = ivStar;
        this.tvContent = tvContent;
        this.tvDesc = tvDesc;
        this.tvExample = tvExample;
        this.tvTitle = tvTitle;
        this.viewBottomLine = viewBottomLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompanyAuthCellViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CompanyAuthCellViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, is used for layout params only. attachToParent true then needs a
        // non-null parent for the addView call.
        View root = inflater.inflate(R.layout.company_auth_cell_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CompanyAuthCellViewBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // The nine lookups run in field order, and each assigns id first. With the first eight
        // found and view_bottom_line absent, the break leaves id as R.id.view_bottom_line.
        missingId: {
            id = R.id.barrier_content;
            Barrier barrierContent = ViewBindings.findChildViewById(rootView, id);
            if (barrierContent == null) {
                break missingId;
            }

            id = R.id.et_input;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_star;
            ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
            if (ivStar == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // R.id.tvDesc is the only camelCase id in this lookup; the others are snake_case, like
            // R.id.tv_content, and all map to camelCase fields.
            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_example;
            TextView tvExample = ViewBindings.findChildViewById(rootView, id);
            if (tvExample == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_bottom_line;
            View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (viewBottomLine == null) {
                break missingId;
            }

            // The cast to ConstraintLayout throws a ClassCastException if bind is handed a root of
            // another type, even when all nine children exist.
            return new CompanyAuthCellViewBinding((ConstraintLayout) rootView, barrierContent,
                    etInput, ivArrow, ivStar, tvContent, tvDesc, tvExample, tvTitle, viewBottomLine);
        }
        // The resource name is looked up only on the failure path, after a break has left the
        // labeled block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
