/*
 * Gives typed access to the views of the job_search_more_condition_activity layout, so callers
 * need no lookups of their own. Both inflate overloads build the view tree and hand its root to
 * bind. bind finds each of the sixteen required children by id and calls the private constructor
 * only when all are present; otherwise it throws NullPointerException naming the first id it
 * failed to find. The instance holds the root ConstraintLayout, returned by getRoot, beside public
 * final fields that are set once, so it stays tied to the one tree it was bound to.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

/**
 * Implementing ViewBinding lets code that accepts any ViewBinding reach this layout through
 * getRoot alone.
 */
public final class JobSearchMoreConditionActivityBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; its type is ConstraintLayout because bind casts
     * the root view to that class.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView companyNatureRecycler;

    @NonNull
    public final RecyclerView companyScaleRecycler;

    @NonNull
    public final RecyclerView filterRecycler;

    @NonNull
    public final RecyclerView financingRecycler;

    /**
     * Typed as plain View, so only View methods are offered on hLine whatever class the layout
     * gives it; the same holds for titleBg.
     */
    @NonNull
    public final View hLine;

    @NonNull
    public final RecyclerView highEndRecycler;

    @NonNull
    public final RecyclerView industryRecycler;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView jobNatureRecycler;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final View titleBg;

    @NonNull
    public final TextView tvMoreIndustry;

    @NonNull
    public final TextView tvReset;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final RecyclerView updateTimeRecycler;

    private JobSearchMoreConditionActivityBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView companyNatureRecycler, @NonNull RecyclerView companyScaleRecycler,
            @NonNull RecyclerView filterRecycler, @NonNull RecyclerView financingRecycler,
            @NonNull View hLine, @NonNull RecyclerView highEndRecycler,
            @NonNull RecyclerView industryRecycler, @NonNull ImageView ivClose,
            @NonNull RecyclerView jobNatureRecycler, @NonNull NestedScrollView scrollView,
            @NonNull View titleBg, @NonNull TextView tvMoreIndustry, @NonNull TextView tvReset,
            @NonNull TextView tvSure, @NonNull TextView tvTitle,
            @NonNull RecyclerView updateTimeRecycler) {
        this.rootLayout = rootLayout;
        this.companyNatureRecycler = companyNatureRecycler;
        this.companyScaleRecycler = companyScaleRecycler;
        this.filterRecycler = filterRecycler;
        this.financingRecycler = financingRecycler;
        this.hLine = hLine;
        this.highEndRecycler = highEndRecycler;
        this.industryRecycler = industryRecycler;
        this.ivClose = ivClose;
        this.jobNatureRecycler = jobNatureRecycler;
        this.scrollView = scrollView;
        this.titleBg = titleBg;
        this.tvMoreIndustry = tvMoreIndustry;
        this.tvReset = tvReset;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
        this.updateTimeRecycler = updateTimeRecycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Passes a null parent, so the root gets no layout params from a container and is not
     * attached; the caller must place getRoot() in the window or a parent itself.
     */
    @NonNull
    public static JobSearchMoreConditionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobSearchMoreConditionActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so LayoutInflater returns the layout's own
        // root rather than parent, which bind needs; parent is still passed so its layout params
        // are applied. With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.job_search_more_condition_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a tree inflated elsewhere; rootView must be this layout's root
     * ConstraintLayout, or the cast at the end throws ClassCastException.
     */
    @NonNull
    public static JobSearchMoreConditionActivityBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // One break from any failed lookup skips every later lookup and lands at the shared throw,
        // with id still holding the id that failed.
        missingId: {
            id = R.id.companyNatureRecycler;
            // findChildViewById searches rootView's children at any depth; its generic result is
            // cast to RecyclerView at this assignment, so a view with this id of another class
            // throws ClassCastException instead of yielding null.
            RecyclerView companyNatureRecycler = ViewBindings.findChildViewById(rootView, id);
            if (companyNatureRecycler == null) {
                break missingId;
            }

            id = R.id.companyScaleRecycler;
            RecyclerView companyScaleRecycler = ViewBindings.findChildViewById(rootView, id);
            if (companyScaleRecycler == null) {
                break missingId;
            }

            // The fixed order decides the report: if filterRecycler and tvSure were both absent,
            // only filterRecycler would be named, since it is checked first.
            id = R.id.filterRecycler;
            RecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
            if (filterRecycler == null) {
                break missingId;
            }

            id = R.id.financingRecycler;
            RecyclerView financingRecycler = ViewBindings.findChildViewById(rootView, id);
            if (financingRecycler == null) {
                break missingId;
            }

            id = R.id.hLine;
            View hLine = ViewBindings.findChildViewById(rootView, id);
            if (hLine == null) {
                break missingId;
            }

            id = R.id.highEndRecycler;
            RecyclerView highEndRecycler = ViewBindings.findChildViewById(rootView, id);
            if (highEndRecycler == null) {
                break missingId;
            }

            id = R.id.industryRecycler;
            RecyclerView industryRecycler = ViewBindings.findChildViewById(rootView, id);
            if (industryRecycler == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.jobNatureRecycler;
            RecyclerView jobNatureRecycler = ViewBindings.findChildViewById(rootView, id);
            if (jobNatureRecycler == null) {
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

            id = R.id.tvMoreIndustry;
            TextView tvMoreIndustry = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreIndustry == null) {
                break missingId;
            }

            id = R.id.tvReset;
            TextView tvReset = ViewBindings.findChildViewById(rootView, id);
            if (tvReset == null) {
                break missingId;
            }

            id = R.id.tvSure;
            TextView tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.updateTimeRecycler;
            RecyclerView updateTimeRecycler = ViewBindings.findChildViewById(rootView, id);
            if (updateTimeRecycler == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups found a view.
            return new JobSearchMoreConditionActivityBinding((ConstraintLayout) rootView,
                    companyNatureRecycler, companyScaleRecycler, filterRecycler, financingRecycler,
                    hLine, highEndRecycler, industryRecycler, ivClose, jobNatureRecycler,
                    scrollView, titleBg, tvMoreIndustry, tvReset, tvSure, tvTitle,
                    updateTimeRecycler);
        }
        // Reached only through a break. getResourceName yields the package:type/entry form, e.g.
        // "com.norvozo.app:id/tvSure" if tvSure were absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
