/*
 * Binds the company_auth_item1 layout, a LinearLayout root whose children include an EditText, two
 * CompanyAuthCellView instances, an ImageView and three TextViews. The inflate overloads produce
 * the tree and pass it to bind. bind resolves all seven ids in order and only then calls the
 * private constructor, so each public field is set once and is never null. The two
 * CompanyAuthCellView fields share one class and are told apart only by their ids, item_company
 * and item_job.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.norvozo.app.user.role.company.CompanyAuthCellView;

public final class CompanyAuthItem1Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etNameInput;

    /**
     * Assigning the lookup result to this field casts it to CompanyAuthCellView, so the view under
     * R.id.item_company must be that class or a subclass.
     */
    @NonNull
    public final CompanyAuthCellView itemCompany;

    @NonNull
    public final CompanyAuthCellView itemJob;

    @NonNull
    public final ImageView ivNameStar;

    @NonNull
    public final TextView tvAuthAlready;

    @NonNull
    public final TextView tvNameTitle;

    @NonNull
    public final TextView tvNext;

    private CompanyAuthItem1Binding(@NonNull LinearLayout rootView, @NonNull EditText etNameInput,
            @NonNull CompanyAuthCellView itemCompany, @NonNull CompanyAuthCellView itemJob,
            @NonNull ImageView ivNameStar, @NonNull TextView tvAuthAlready,
            @NonNull TextView tvNameTitle, @NonNull TextView tvNext) {
        this.rootView = rootView;
        this.etNameInput = etNameInput;
        this.itemCompany = itemCompany;
        this.itemJob = itemJob;
        this.ivNameStar = ivNameStar;
        this.tvAuthAlready = tvAuthAlready;
        this.tvNameTitle = tvNameTitle;
        this.tvNext = tvNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompanyAuthItem1Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given here, so the root is neither attached nor given layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CompanyAuthItem1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater. When it is true, the root is added
        // afterwards with addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.company_auth_item1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CompanyAuthItem1Binding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // If et_name_input, item_company and item_job are found but iv_name_star is missing, the
        // break leaves id as R.id.iv_name_star and the exception names it; later ids are never
        // tried.
        missingId: {
            id = R.id.et_name_input;
            EditText etNameInput = ViewBindings.findChildViewById(rootView, id);
            if (etNameInput == null) {
                break missingId;
            }

            id = R.id.item_company;
            CompanyAuthCellView itemCompany = ViewBindings.findChildViewById(rootView, id);
            if (itemCompany == null) {
                break missingId;
            }

            id = R.id.item_job;
            CompanyAuthCellView itemJob = ViewBindings.findChildViewById(rootView, id);
            if (itemJob == null) {
                break missingId;
            }

            id = R.id.iv_name_star;
            ImageView ivNameStar = ViewBindings.findChildViewById(rootView, id);
            if (ivNameStar == null) {
                break missingId;
            }

            id = R.id.tv_auth_already;
            TextView tvAuthAlready = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthAlready == null) {
                break missingId;
            }

            id = R.id.tv_name_title;
            TextView tvNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNameTitle == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            // Argument order must match the constructor. The two CompanyAuthCellView values, and
            // likewise the three TextViews, share a type, so a swap would compile and bind the
            // wrong views.
            return new CompanyAuthItem1Binding((LinearLayout) rootView, etNameInput, itemCompany,
                    itemJob, ivNameStar, tvAuthAlready, tvNameTitle, tvNext);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
