/*
 * Gives typed references to the root ConstraintLayout of
 * R.layout.job_search_whole_condition_activity and 26 views found beneath it: recyclers, two
 * EditTexts, text and image views, a second ConstraintLayout and a NestedScrollView. inflate
 * creates the view tree and passes its root to bind; bind resolves every child by id in a fixed
 * order and only constructs the binding when all are present. If any lookup fails, bind throws
 * with the resource name of the first missing id, so a returned binding has every child field set.
 * The fields are final and set once, tying the binding to one inflated tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class JobSearchWholeConditionActivityBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and exposed through getRoot; every public field
     * below refers to a view within it.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RecyclerView companyNatureRecycler;

    @NonNull
    public final RecyclerView companyScaleRecycler;

    @NonNull
    public final ConstraintLayout definedContainer;

    /**
     * editMax and editMin are typed as EditText rather than TextView, so a view with either id
     * that is not an EditText fails its lookup with ClassCastException.
     */
    @NonNull
    public final EditText editMax;

    @NonNull
    public final EditText editMin;

    @NonNull
    public final RecyclerView eduRecycler;

    @NonNull
    public final RecyclerView experienceRecycler;

    @NonNull
    public final RecyclerView filterRecycler;

    @NonNull
    public final RecyclerView financingRecycler;

    /**
     * hLine and titleBg are bound as plain View, so only View methods are available on them
     * without a cast.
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
    public final RecyclerView salaryRecycler;

    /**
     * scrollView is typed as the AndroidX NestedScrollView, so callers get its nested-scrolling
     * API without a cast.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final View titleBg;

    @NonNull
    public final TextView tvBridge;

    @NonNull
    public final TextView tvMoreIndustry;

    @NonNull
    public final TextView tvReset;

    @NonNull
    public final TextView tvScopeDefined;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUnit1;

    @NonNull
    public final TextView tvUnit2;

    @NonNull
    public final RecyclerView updateTimeRecycler;

    /**
     * Private, so the only path to an instance is bind, which calls this after every lookup has
     * returned a non-null view; parameters arrive in the same order the lookups run.
     */
    private JobSearchWholeConditionActivityBinding(@NonNull ConstraintLayout root,
            @NonNull RecyclerView companyNatureRecycler, @NonNull RecyclerView companyScaleRecycler,
            @NonNull ConstraintLayout definedContainer, @NonNull EditText editMax,
            @NonNull EditText editMin, @NonNull RecyclerView eduRecycler,
            @NonNull RecyclerView experienceRecycler, @NonNull RecyclerView filterRecycler,
            @NonNull RecyclerView financingRecycler, @NonNull View hLine,
            @NonNull RecyclerView highEndRecycler, @NonNull RecyclerView industryRecycler,
            @NonNull ImageView ivClose, @NonNull RecyclerView jobNatureRecycler,
            @NonNull RecyclerView salaryRecycler, @NonNull NestedScrollView scrollView,
            @NonNull View titleBg, @NonNull TextView tvBridge, @NonNull TextView tvMoreIndustry,
            @NonNull TextView tvReset, @NonNull TextView tvScopeDefined, @NonNull TextView tvSure,
            @NonNull TextView tvTitle, @NonNull TextView tvUnit1, @NonNull TextView tvUnit2,
            @NonNull RecyclerView updateTimeRecycler) {
        this.root = root;
        this.companyNatureRecycler = companyNatureRecycler;
        this.companyScaleRecycler = companyScaleRecycler;
        this.definedContainer = definedContainer;
        this.editMax = editMax;
        this.editMin = editMin;
        this.eduRecycler = eduRecycler;
        this.experienceRecycler = experienceRecycler;
        this.filterRecycler = filterRecycler;
        this.financingRecycler = financingRecycler;
        this.hLine = hLine;
        this.highEndRecycler = highEndRecycler;
        this.industryRecycler = industryRecycler;
        this.ivClose = ivClose;
        this.jobNatureRecycler = jobNatureRecycler;
        this.salaryRecycler = salaryRecycler;
        this.scrollView = scrollView;
        this.titleBg = titleBg;
        this.tvBridge = tvBridge;
        this.tvMoreIndustry = tvMoreIndustry;
        this.tvReset = tvReset;
        this.tvScopeDefined = tvScopeDefined;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
        this.tvUnit1 = tvUnit1;
        this.tvUnit2 = tvUnit2;
        this.updateTimeRecycler = updateTimeRecycler;
    }

    /**
     * Overrides ViewBinding.getRoot with a narrower ConstraintLayout return type, letting callers
     * use the root without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Shortcut for inflating with no parent and no attaching; the caller is responsible for
     * placing the returned root.
     */
    @NonNull
    public static JobSearchWholeConditionActivityBinding inflate(
            @NonNull LayoutInflater layoutInflater) {
        return JobSearchWholeConditionActivityBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static JobSearchWholeConditionActivityBinding inflate(
            @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // attachToRoot is passed as false so inflate returns the layout's root itself; with true
        // it would return viewGroup, and bind would then look up ids from the parent.
        View root = layoutInflater.inflate(R.layout.job_search_whole_condition_activity, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, as addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return JobSearchWholeConditionActivityBinding.bind(root);
    }

    @NonNull
    public static JobSearchWholeConditionActivityBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup just failed; each step assigns it before searching.
        int id;
        // Labeled block used as a forward jump: any break skips the return and lands on the error
        // path after the block, so reaching the return means all 26 lookups found a view. Example:
        // if editMin is absent, the steps pass companyNatureRecycler through editMax, id becomes
        // R.id.editMin, the null check breaks, and the exception names editMin even if later views
        // are also missing.
        missingId: {
            id = R.id.companyNatureRecycler;
            // ViewBindings.findChildViewById is generic, so the result is cast to RecyclerView at
            // this assignment; a view with this id but another type fails with ClassCastException
            // rather than returning null.
            RecyclerView companyNatureRecycler = ViewBindings.findChildViewById(rootView, id);
            if (companyNatureRecycler == null) {
                break missingId;
            }

            id = R.id.companyScaleRecycler;
            RecyclerView companyScaleRecycler = ViewBindings.findChildViewById(rootView, id);
            if (companyScaleRecycler == null) {
                break missingId;
            }

            id = R.id.definedContainer;
            ConstraintLayout definedContainer = ViewBindings.findChildViewById(rootView, id);
            if (definedContainer == null) {
                break missingId;
            }

            id = R.id.editMax;
            // editMax is looked up before editMin, so when both are missing the error names
            // editMax.
            EditText editMax = ViewBindings.findChildViewById(rootView, id);
            if (editMax == null) {
                break missingId;
            }

            id = R.id.editMin;
            EditText editMin = ViewBindings.findChildViewById(rootView, id);
            if (editMin == null) {
                break missingId;
            }

            id = R.id.eduRecycler;
            RecyclerView eduRecycler = ViewBindings.findChildViewById(rootView, id);
            if (eduRecycler == null) {
                break missingId;
            }

            id = R.id.experienceRecycler;
            RecyclerView experienceRecycler = ViewBindings.findChildViewById(rootView, id);
            if (experienceRecycler == null) {
                break missingId;
            }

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
            // Bound as plain View, so any widget type with this id satisfies the lookup.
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

            id = R.id.salaryRecycler;
            RecyclerView salaryRecycler = ViewBindings.findChildViewById(rootView, id);
            if (salaryRecycler == null) {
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

            id = R.id.tvBridge;
            TextView tvBridge = ViewBindings.findChildViewById(rootView, id);
            if (tvBridge == null) {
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

            id = R.id.tvScopeDefined;
            TextView tvScopeDefined = ViewBindings.findChildViewById(rootView, id);
            if (tvScopeDefined == null) {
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

            id = R.id.tvUnit1;
            TextView tvUnit1 = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit1 == null) {
                break missingId;
            }

            id = R.id.tvUnit2;
            TextView tvUnit2 = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit2 == null) {
                break missingId;
            }

            id = R.id.updateTimeRecycler;
            // Last lookup; only after it succeeds is the constructor reached.
            RecyclerView updateTimeRecycler = ViewBindings.findChildViewById(rootView, id);
            if (updateTimeRecycler == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, after all children were found, so a
            // root of another type throws ClassCastException only once every id has matched.
            return new JobSearchWholeConditionActivityBinding((ConstraintLayout) rootView,
                    companyNatureRecycler, companyScaleRecycler, definedContainer, editMax, editMin,
                    eduRecycler, experienceRecycler, filterRecycler, financingRecycler, hLine,
                    highEndRecycler, industryRecycler, ivClose, jobNatureRecycler, salaryRecycler,
                    scrollView, titleBg, tvBridge, tvMoreIndustry, tvReset, tvScopeDefined, tvSure,
                    tvTitle, tvUnit1, tvUnit2, updateTimeRecycler);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name string for the message, and throws Resources.NotFoundException if the
        // id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, the same type the single-view bindings use for a null
        // root.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
