/*
 * Binds R.layout.job_tab_view_item, whose root is a ConstraintLayout, to 20 typed child views:
 * image and text views, two more ConstraintLayouts, a FlowLayout from com.xuexiang.xui and six
 * JobLabelView slots named label1 to label6. inflate produces the tree and hands its root to bind,
 * which fetches each child by id in declaration order and builds the binding only if every one
 * exists. A missing view ends bind with a NullPointerException naming the first absent id, so any
 * binding returned has all fields set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.tool.common.ui.JobLabelView;
import com.xuexiang.xui.widget.flowlayout.FlowLayout;

public final class JobTabViewItemBinding implements ViewBinding {
    /**
     * Root of the item; getRoot returns it and all other fields are views located under it.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * companyClick, like topLine, is bound as plain View, so any widget carrying this id passes
     * the lookup.
     */
    @NonNull
    public final View companyClick;

    @NonNull
    public final ConstraintLayout companyContainer;

    /**
     * flowView uses the XUI FlowLayout type, so that library must be on the classpath for this
     * binding to load.
     */
    @NonNull
    public final FlowLayout flowView;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final ImageView ivUrgency;

    /**
     * label1 through label6 are six separate JobLabelView fields rather than a collection; callers
     * address each slot by name.
     */
    @NonNull
    public final JobLabelView label1;

    @NonNull
    public final JobLabelView label2;

    @NonNull
    public final JobLabelView label3;

    @NonNull
    public final JobLabelView label4;

    @NonNull
    public final JobLabelView label5;

    @NonNull
    public final JobLabelView label6;

    @NonNull
    public final ConstraintLayout nameContainer;

    @NonNull
    public final View topLine;

    @NonNull
    public final TextView tvCompany;

    @NonNull
    public final TextView tvCondition;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNature;

    @NonNull
    public final TextView tvPos;

    @NonNull
    public final TextView tvSalary;

    /**
     * Only bind calls this constructor, passing views in the same order it looked them up, all
     * checked non-null.
     */
    private JobTabViewItemBinding(@NonNull ConstraintLayout root, @NonNull View companyClick,
            @NonNull ConstraintLayout companyContainer, @NonNull FlowLayout flowView,
            @NonNull ImageView ivLogo, @NonNull ImageView ivSelect, @NonNull ImageView ivUrgency,
            @NonNull JobLabelView label1, @NonNull JobLabelView label2,
            @NonNull JobLabelView label3, @NonNull JobLabelView label4,
            @NonNull JobLabelView label5, @NonNull JobLabelView label6,
            @NonNull ConstraintLayout nameContainer, @NonNull View topLine,
            @NonNull TextView tvCompany, @NonNull TextView tvCondition, @NonNull TextView tvName,
            @NonNull TextView tvNature, @NonNull TextView tvPos, @NonNull TextView tvSalary) {
        this.root = root;
        this.companyClick = companyClick;
        this.companyContainer = companyContainer;
        this.flowView = flowView;
        this.ivLogo = ivLogo;
        this.ivSelect = ivSelect;
        this.ivUrgency = ivUrgency;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.nameContainer = nameContainer;
        this.topLine = topLine;
        this.tvCompany = tvCompany;
        this.tvCondition = tvCondition;
        this.tvName = tvName;
        this.tvNature = tvNature;
        this.tvPos = tvPos;
        this.tvSalary = tvSalary;
    }

    /**
     * Narrows the return type to ConstraintLayout so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent: the root gets no container layout params and stays detached.
     */
    @NonNull
    public static JobTabViewItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return JobTabViewItemBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static JobTabViewItemBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The third argument is false so inflate returns this layout's root; attaching, if
        // requested, happens through addView below.
        View root = layoutInflater.inflate(R.layout.job_tab_view_item, viewGroup, false);
        // attachToParent true assumes viewGroup is non-null.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return JobTabViewItemBinding.bind(root);
    }

    @NonNull
    public static JobTabViewItemBinding bind(@NonNull View rootView) {
        // Holds the id being looked up so the error path after the block can report it.
        int id;
        // Each failed lookup breaks to the code after this block; the return inside is reached
        // only when all 20 views were found. Example: if label3 is missing, label1 and label2
        // succeed, id is set to R.id.label3, the lookup returns null and the break skips label4
        // onward, so the message names label3.
        missingId: {
            id = R.id.companyClick;
            View companyClick = ViewBindings.findChildViewById(rootView, id);
            if (companyClick == null) {
                break missingId;
            }

            id = R.id.companyContainer;
            ConstraintLayout companyContainer = ViewBindings.findChildViewById(rootView, id);
            if (companyContainer == null) {
                break missingId;
            }

            id = R.id.flowView;
            // The generic lookup casts to FlowLayout at this assignment, so a view with this id of
            // another class throws ClassCastException instead of yielding null.
            FlowLayout flowView = ViewBindings.findChildViewById(rootView, id);
            if (flowView == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ivSelect;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.ivUrgency;
            ImageView ivUrgency = ViewBindings.findChildViewById(rootView, id);
            if (ivUrgency == null) {
                break missingId;
            }

            id = R.id.label1;
            // Each label lookup casts to JobLabelView; labels are checked in numeric order, so
            // with several missing the lowest-numbered one is reported.
            JobLabelView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.label2;
            JobLabelView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            id = R.id.label3;
            JobLabelView label3 = ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }

            id = R.id.label4;
            JobLabelView label4 = ViewBindings.findChildViewById(rootView, id);
            if (label4 == null) {
                break missingId;
            }

            id = R.id.label5;
            JobLabelView label5 = ViewBindings.findChildViewById(rootView, id);
            if (label5 == null) {
                break missingId;
            }

            id = R.id.label6;
            JobLabelView label6 = ViewBindings.findChildViewById(rootView, id);
            if (label6 == null) {
                break missingId;
            }

            id = R.id.nameContainer;
            ConstraintLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
            if (nameContainer == null) {
                break missingId;
            }

            id = R.id.topLine;
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            id = R.id.tvCompany;
            TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
            if (tvCompany == null) {
                break missingId;
            }

            id = R.id.tvCondition;
            TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
            if (tvCondition == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvNature;
            TextView tvNature = ViewBindings.findChildViewById(rootView, id);
            if (tvNature == null) {
                break missingId;
            }

            id = R.id.tvPos;
            TextView tvPos = ViewBindings.findChildViewById(rootView, id);
            if (tvPos == null) {
                break missingId;
            }

            id = R.id.tvSalary;
            TextView tvSalary = ViewBindings.findChildViewById(rootView, id);
            if (tvSalary == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only after all child lookups succeed; a
            // different root type throws ClassCastException here.
            return new JobTabViewItemBinding((ConstraintLayout) rootView, companyClick,
                    companyContainer, flowView, ivLogo, ivSelect, ivUrgency, label1, label2, label3,
                    label4, label5, label6, nameContainer, topLine, tvCompany, tvCondition, tvName,
                    tvNature, tvPos, tvSalary);
        }
        // getResourceName converts the failed id to its full resource name for the message; an id
        // unknown to these resources makes it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
