/*
 * Binds the job_filter_select layout: a ConstraintLayout root with fifteen required children.
 * These are two ConstraintLayout containers, a plain View, four ImageViews, a RecyclerView and
 * seven TextViews. Both inflate overloads lead to bind. bind looks up each child once, in the
 * order of the fields, and stops at the first absent one. If all are found, it passes everything
 * to the private constructor, so every public field is final and non-null. If any is missing, no
 * binding is made and a NullPointerException names that child's id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

/**
 * Holds no state beyond the root and the fifteen child references set once in the constructor, so
 * a caller can keep one instance for as long as it keeps the inflated view.
 */
public final class JobFilterSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout companyContainer;

  @NonNull
  public final View hLine;

  @NonNull
  public final ImageView ivBranchArrow;

  @NonNull
  public final ImageView ivBranchClear;

  @NonNull
  public final ImageView ivCompanyArrow;

  @NonNull
  public final ImageView ivCompanyClear;

  @NonNull
  public final RecyclerView natureRecycler;

  @NonNull
  public final ConstraintLayout partContainer;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCompanyTitle;

  @NonNull
  public final TextView tvNatureTitle;

  @NonNull
  public final TextView tvPartTitle;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSure;

  /**
   * The sixteen parameters are matched by position, in the same order as the lookups in bind. Two
   * arguments of the same type swapped at the call site would compile but store the wrong views.
   */
  private JobFilterSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout companyContainer, @NonNull View hLine,
      @NonNull ImageView ivBranchArrow, @NonNull ImageView ivBranchClear,
      @NonNull ImageView ivCompanyArrow, @NonNull ImageView ivCompanyClear,
      @NonNull RecyclerView natureRecycler, @NonNull ConstraintLayout partContainer,
      @NonNull TextView tvBranch, @NonNull TextView tvCompany, @NonNull TextView tvCompanyTitle,
      @NonNull TextView tvNatureTitle, @NonNull TextView tvPartTitle, @NonNull TextView tvReset,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.companyContainer = companyContainer;
    this.hLine = hLine;
    this.ivBranchArrow = ivBranchArrow;
    this.ivBranchClear = ivBranchClear;
    this.ivCompanyArrow = ivCompanyArrow;
    this.ivCompanyClear = ivCompanyClear;
    this.natureRecycler = natureRecycler;
    this.partContainer = partContainer;
    this.tvBranch = tvBranch;
    this.tvCompany = tvCompany;
    this.tvCompanyTitle = tvCompanyTitle;
    this.tvNatureTitle = tvNatureTitle;
    this.tvPartTitle = tvPartTitle;
    this.tvReset = tvReset;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobFilterSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's layout_* attributes are not applied until
    // the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobFilterSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build LayoutParams for the root without attaching it.
    // This keeps root equal to the layout's own ConstraintLayout.
    View root = inflater.inflate(R.layout.job_filter_select, parent, false);
    if (attachToParent) {
      // Attaching is explicit. A true attachToParent with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobFilterSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup so that a break leaves it naming the failed one. For
      // example, if the first six lookups succeed but nature_recycler is absent, the loop stops
      // there and the message names nature_recycler. The eight checks after it are never run.
      id = R.id.companyContainer;
      ConstraintLayout companyContainer = ViewBindings.findChildViewById(rootView, id);
      if (companyContainer == null) {
        break missingId;
      }

      // h_line is looked up as a plain View, so any view type with this id satisfies the check.
      id = R.id.h_line;
      View hLine = ViewBindings.findChildViewById(rootView, id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.iv_branch_arrow;
      ImageView ivBranchArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBranchArrow == null) {
        break missingId;
      }

      id = R.id.iv_branch_clear;
      ImageView ivBranchClear = ViewBindings.findChildViewById(rootView, id);
      if (ivBranchClear == null) {
        break missingId;
      }

      id = R.id.iv_company_arrow;
      ImageView ivCompanyArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyArrow == null) {
        break missingId;
      }

      id = R.id.iv_company_clear;
      ImageView ivCompanyClear = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyClear == null) {
        break missingId;
      }

      // Declaring the local as RecyclerView means the lookup result is cast to that type on
      // assignment. A different view class with this id would throw ClassCastException rather than
      // break.
      id = R.id.nature_recycler;
      RecyclerView natureRecycler = ViewBindings.findChildViewById(rootView, id);
      if (natureRecycler == null) {
        break missingId;
      }

      id = R.id.part_container;
      ConstraintLayout partContainer = ViewBindings.findChildViewById(rootView, id);
      if (partContainer == null) {
        break missingId;
      }

      id = R.id.tvBranch;
      TextView tvBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_company_title;
      TextView tvCompanyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyTitle == null) {
        break missingId;
      }

      id = R.id.tv_nature_title;
      TextView tvNatureTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNatureTitle == null) {
        break missingId;
      }

      id = R.id.tv_part_title;
      TextView tvPartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPartTitle == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // This is the last check, so a missing tvSure is reported only when all fourteen earlier
      // views were found.
      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The root cast throws
      // ClassCastException if the bound view is not a ConstraintLayout.
      return new JobFilterSelectBinding((ConstraintLayout) rootView, companyContainer, hLine,
          ivBranchArrow, ivBranchClear, ivCompanyArrow, ivCompanyClear, natureRecycler,
          partContainer, tvBranch, tvCompany, tvCompanyTitle, tvNatureTitle, tvPartTitle, tvReset,
          tvSure);
    }
    // Only a break reaches this point. getResourceName converts the stored id into a
    // package:type/entry name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
