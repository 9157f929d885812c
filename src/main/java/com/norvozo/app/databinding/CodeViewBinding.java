/*
 * Binds the views of the code_view layout, whose root is a LinearLayout, into one object with a
 * typed field per child. Both inflate overloads funnel into bind. bind looks up each child id
 * under the root in a fixed order, then either builds the binding or throws on the first id it
 * cannot find. The fields are final and set only in the private constructor, so a binding
 * describes one inflated view tree for its whole lifetime.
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
import com.norvozo.app.user.login.SMSCodeView;

public final class CodeViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the app's SMSCodeView, so the lookup result is cast to that class when it is
     * assigned in bind; a view of another class under R.id.codeEdit would fail that cast.
     */
    @NonNull
    public final SMSCodeView codeEdit;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvNoMsg;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTip;

    private CodeViewBinding(@NonNull LinearLayout rootView, @NonNull SMSCodeView codeEdit,
            @NonNull ImageView ivBack, @NonNull TextView tvNoMsg, @NonNull TextView tvTime,
            @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.codeEdit = codeEdit;
        this.ivBack = ivBack;
        this.tvNoMsg = tvNoMsg;
        this.tvTime = tvTime;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CodeViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no layout params from a parent and is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CodeViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is passed only so the inflater can build layout params for the
        // root. Attaching is done separately below, so attachToParent true needs a non-null parent
        // for addView.
        View root = inflater.inflate(R.layout.code_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CodeViewBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // Each lookup first stores its id in id, so a break leaves id naming the missing view. For
        // example, if codeEdit and ivBack are found but tvNoMsg is not, the exception reports
        // R.id.tvNoMsg.
        missingId: {
            id = R.id.codeEdit;
            SMSCodeView codeEdit = ViewBindings.findChildViewById(rootView, id);
            if (codeEdit == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tvNoMsg;
            TextView tvNoMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvNoMsg == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // Reached only once all five children were found; the cast assumes the inflated root
            // is a LinearLayout.
            return new CodeViewBinding((LinearLayout) rootView, codeEdit, ivBack, tvNoMsg, tvTime,
                    tvTip);
        }
        // getResourceName gives the id's full package:type/entry name, which is appended to the
        // message instead of the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
