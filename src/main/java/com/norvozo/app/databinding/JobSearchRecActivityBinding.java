/*
 * Gives typed access to the views of the job_search_rec_activity layout. inflate builds the tree
 * from that layout and passes its root to bind. bind looks up fifteen required children by id in a
 * fixed order and builds the instance only if every one is found; otherwise it throws
 * NullPointerException with the first missing id's resource name. Two of the children are
 * FlowTagLayout widgets, and one, historyContainer, is a ConstraintLayout distinct from the root;
 * all references are final and set once by the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

/**
 * Holds the root and its fifteen children for the lifetime of one inflated tree; a new tree needs
 * a new bind call.
 */
public final class JobSearchRecActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final EditText editSearch;

    @NonNull
    public final View grayBg;

    /**
     * A second ConstraintLayout found below the root, separate from rootLayout, which is the root
     * itself.
     */
    @NonNull
    public final ConstraintLayout historyContainer;

    /**
     * Typed as FlowTagLayout, so a view of another class under historyFlow's id fails the cast in
     * bind; hotFlow follows the same rule.
     */
    @NonNull
    public final FlowTagLayout historyFlow;

    @NonNull
    public final FlowTagLayout hotFlow;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivClearHistory;

    @NonNull
    public final LinearLayout posContainer;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final View titleBg;

    @NonNull
    public final TextView tvHistory;

    @NonNull
    public final TextView tvHot;

    @NonNull
    public final TextView tvPosition;

    @NonNull
    public final View vGap;

    /**
     * Only bind calls this, after every argument has passed its null check.
     */
    private JobSearchRecActivityBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView cancel, @NonNull EditText editSearch, @NonNull View grayBg,
            @NonNull ConstraintLayout historyContainer, @NonNull FlowTagLayout historyFlow,
            @NonNull FlowTagLayout hotFlow, @NonNull ImageView ivClear,
            @NonNull ImageView ivClearHistory, @NonNull LinearLayout posContainer,
            @NonNull NestedScrollView scrollView, @NonNull View titleBg, @NonNull TextView tvHistory,
            @NonNull TextView tvHot, @NonNull TextView tvPosition, @NonNull View vGap) {
        this.rootLayout = rootLayout;
        this.cancel = cancel;
        this.editSearch = editSearch;
        this.grayBg = grayBg;
        this.historyContainer = historyContainer;
        this.historyFlow = historyFlow;
        this.hotFlow = hotFlow;
        this.ivClear = ivClear;
        this.ivClearHistory = ivClearHistory;
        this.posContainer = posContainer;
        this.scrollView = scrollView;
        this.titleBg = titleBg;
        this.tvHistory = tvHistory;
        this.tvHot = tvHot;
        this.tvPosition = tvPosition;
        this.vGap = vGap;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static JobSearchRecActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching; the returned root has to be placed
        // on screen by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobSearchRecActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the inflater's return value the layout's own root instead of
        // parent, which bind requires. Attaching is then done by hand below, and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.job_search_rec_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the root of this layout and a ConstraintLayout, since the constructor call
     * casts it.
     */
    @NonNull
    public static JobSearchRecActivityBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Any null lookup breaks out of this block, skipping the remaining lookups, to the throw
        // after it.
        missingId: {
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.editSearch;
            // The generic lookup is cast to EditText on assignment, so a view of another class
            // under editSearch's id throws ClassCastException here rather than being reported as
            // missing.
            EditText editSearch = ViewBindings.findChildViewById(rootView, id);
            if (editSearch == null) {
                break missingId;
            }

            id = R.id.grayBg;
            View grayBg = ViewBindings.findChildViewById(rootView, id);
            if (grayBg == null) {
                break missingId;
            }

            id = R.id.historyContainer;
            ConstraintLayout historyContainer = ViewBindings.findChildViewById(rootView, id);
            if (historyContainer == null) {
                break missingId;
            }

            id = R.id.historyFlow;
            FlowTagLayout historyFlow = ViewBindings.findChildViewById(rootView, id);
            if (historyFlow == null) {
                break missingId;
            }

            id = R.id.hotFlow;
            FlowTagLayout hotFlow = ViewBindings.findChildViewById(rootView, id);
            if (hotFlow == null) {
                break missingId;
            }

            id = R.id.ivClear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.ivClearHistory;
            ImageView ivClearHistory = ViewBindings.findChildViewById(rootView, id);
            if (ivClearHistory == null) {
                break missingId;
            }

            id = R.id.posContainer;
            LinearLayout posContainer = ViewBindings.findChildViewById(rootView, id);
            if (posContainer == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.titleBg;
            View titleBg = ViewBindings.findChildViewById(rootView, id);
            if (titleBg == null) {
                break missingId;
            }

            id = R.id.tvHistory;
            TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvHistory == null) {
                break missingId;
            }

            id = R.id.tvHot;
            TextView tvHot = ViewBindings.findChildViewById(rootView, id);
            if (tvHot == null) {
                break missingId;
            }

            id = R.id.tvPosition;
            TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
            if (tvPosition == null) {
                break missingId;
            }

            id = R.id.vGap;
            View vGap = ViewBindings.findChildViewById(rootView, id);
            if (vGap == null) {
                break missingId;
            }

            // Reached only if all fifteen lookups succeeded.
            return new JobSearchRecActivityBinding((ConstraintLayout) rootView, cancel, editSearch,
                    grayBg, historyContainer, historyFlow, hotFlow, ivClear, ivClearHistory,
                    posContainer, scrollView, titleBg, tvHistory, tvHot, tvPosition, vGap);
        }
        // id still holds the lookup that failed; a missing vGap, for example, is reported by its
        // full resource name ending in id/vGap.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
