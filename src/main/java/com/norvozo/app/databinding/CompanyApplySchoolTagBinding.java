/*
 * Binds the company_apply_school_tag layout, whose LinearLayout root holds three TextViews,
 * exposing each as a final field. The inflate overloads create the view tree and hand it to bind.
 * bind resolves the ids in the order tv211, tv985, tvDoubleFirst and builds the binding only if
 * all three are present.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class CompanyApplySchoolTagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Field names follow the ids as they stand; bind fills these fields from R.id.tv211,
     * R.id.tv985 and R.id.tvDoubleFirst.
     */
    @NonNull
    public final TextView tv211;

    @NonNull
    public final TextView tv985;

    @NonNull
    public final TextView tvDoubleFirst;

    private CompanyApplySchoolTagBinding(@NonNull LinearLayout rootView, @NonNull TextView tv211,
            @NonNull TextView tv985, @NonNull TextView tvDoubleFirst) {
        this.rootView = rootView;
        this.tv211 = tv211;
        this.tv985 = tv985;
        this.tvDoubleFirst = tvDoubleFirst;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompanyApplySchoolTagBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the returned root has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CompanyApplySchoolTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.company_apply_school_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CompanyApplySchoolTagBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // If tv211 and tv985 are found but tvDoubleFirst is not, id still holds R.id.tvDoubleFirst
        // when control leaves the block, and that id goes into the message.
        missingId: {
            id = R.id.tv211;
            TextView tv211 = ViewBindings.findChildViewById(rootView, id);
            if (tv211 == null) {
                break missingId;
            }

            id = R.id.tv985;
            TextView tv985 = ViewBindings.findChildViewById(rootView, id);
            if (tv985 == null) {
                break missingId;
            }

            id = R.id.tvDoubleFirst;
            TextView tvDoubleFirst = ViewBindings.findChildViewById(rootView, id);
            if (tvDoubleFirst == null) {
                break missingId;
            }

            return new CompanyApplySchoolTagBinding((LinearLayout) rootView, tv211, tv985,
                    tvDoubleFirst);
        }
        // Runs only after a break; when every view is found, the method returns from inside the
        // block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
