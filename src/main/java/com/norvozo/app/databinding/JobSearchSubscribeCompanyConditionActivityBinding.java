/*
 * Gives typed access to the views of the job_search_subscribe_company_condition_activity layout.
 * inflate creates the tree and passes its root to bind, which requires ten children by id, in a
 * fixed order. If any lookup returns null, bind throws NullPointerException with the first missing
 * id's resource name. One child is the app's own JobSubscribeEditItem; the rest are framework and
 * AndroidX views held in final fields set once by the private constructor.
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
import com.norvozo.app.hall.job.search.view.JobSubscribeEditItem;

public final class JobSearchSubscribeCompanyConditionActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView companyNatureRecycler;

    @NonNull
    public final RecyclerView eduRecycler;

    @NonNull
    public final View hLine;

    /**
     * The field is named itemCompany, but bind looks it up under the resource id item_company, so
     * a change to that id in the layout must also be made in bind.
     */
    @NonNull
    public final JobSubscribeEditItem itemCompany;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final View titleBg;

    @NonNull
    public final TextView tvReset;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind is its only caller and passes views already checked to be non-null.
     */
    private JobSearchSubscribeCompanyConditionActivityBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull RecyclerView companyNatureRecycler, @NonNull RecyclerView eduRecycler,
            @NonNull View hLine, @NonNull JobSubscribeEditItem itemCompany,
            @NonNull ImageView ivClose, @NonNull NestedScrollView scrollView,
            @NonNull View titleBg, @NonNull TextView tvReset, @NonNull TextView tvSure,
            @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.companyNatureRecycler = companyNatureRecycler;
        this.eduRecycler = eduRecycler;
        this.hLine = hLine;
        this.itemCompany = itemCompany;
        this.ivClose = ivClose;
        this.scrollView = scrollView;
        this.titleBg = titleBg;
        this.tvReset = tvReset;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static JobSearchSubscribeCompanyConditionActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given a container's layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobSearchSubscribeCompanyConditionActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's root, not parent; when
        // attachToParent is true, parent must be non-null for the addView call below.
        View root = inflater.inflate(R.layout.job_search_subscribe_company_condition_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView has to be a ConstraintLayout, the root of this layout, because the constructor call
     * casts it.
     */
    @NonNull
    public static JobSearchSubscribeCompanyConditionActivityBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break from any failed check jumps past the return to the throw, leaving id set to the
        // id that was not found.
        missingId: {
            id = R.id.companyNatureRecycler;
            RecyclerView companyNatureRecycler = ViewBindings.findChildViewById(rootView, id);
            if (companyNatureRecycler == null) {
                break missingId;
            }

            id = R.id.eduRecycler;
            RecyclerView eduRecycler = ViewBindings.findChildViewById(rootView, id);
            if (eduRecycler == null) {
                break missingId;
            }

            id = R.id.hLine;
            View hLine = ViewBindings.findChildViewById(rootView, id);
            if (hLine == null) {
                break missingId;
            }

            id = R.id.item_company;
            // Cast to JobSubscribeEditItem on assignment; a view of another class under
            // item_company throws ClassCastException here instead of breaking out.
            JobSubscribeEditItem itemCompany = ViewBindings.findChildViewById(rootView, id);
            if (itemCompany == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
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

            // Reached only when all ten lookups succeeded.
            return new JobSearchSubscribeCompanyConditionActivityBinding((ConstraintLayout) rootView,
                    companyNatureRecycler, eduRecycler, hLine, itemCompany, ivClose, scrollView,
                    titleBg, tvReset, tvSure, tvTitle);
        }
        // If only tvTitle were missing, all nine earlier checks would pass and the message would
        // end with its name, id/tvTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
