/*
 * Holds typed references to the child views of the company_job_search_condition_activity layout,
 * so callers can use them without repeated id lookups. An instance comes from inflate, which
 * builds the view tree, or from bind, which wraps a tree that already exists; both routes end in
 * bind. bind looks up twenty child views by id and passes them all to the private constructor.
 * Every public field is final and set once, so an instance stays tied to the one tree it was bound
 * to. A tree lacking any listed id makes bind throw rather than return a partly filled object.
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

public final class CompanyJobSearchConditionActivityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it receives to ConstraintLayout, so a root
   * of any other type fails there before this field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * abilityRecycler, jobNatureRecycler and pushTimeRecycler are bound only as views; nothing here
   * sets an adapter or layout manager on them.
   */
  @NonNull
  public final RecyclerView abilityRecycler;

  @NonNull
  public final ConstraintLayout companyContainer;

  @NonNull
  public final View hLine;

  @NonNull
  public final ImageView ivBranchArrow;

  @NonNull
  public final ImageView ivBranchClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCompanyArrow;

  @NonNull
  public final ImageView ivCompanyClear;

  @NonNull
  public final RecyclerView jobNatureRecycler;

  @NonNull
  public final ConstraintLayout partContainer;

  @NonNull
  public final RecyclerView pushTimeRecycler;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View titleBg;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCompanyTitle;

  @NonNull
  public final TextView tvPartTitle;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself copies references without checks.
   */
  private CompanyJobSearchConditionActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView abilityRecycler, @NonNull ConstraintLayout companyContainer,
      @NonNull View hLine, @NonNull ImageView ivBranchArrow, @NonNull ImageView ivBranchClear,
      @NonNull ImageView ivClose, @NonNull ImageView ivCompanyArrow,
      @NonNull ImageView ivCompanyClear, @NonNull RecyclerView jobNatureRecycler,
      @NonNull ConstraintLayout partContainer, @NonNull RecyclerView pushTimeRecycler,
      @NonNull NestedScrollView scrollView, @NonNull View titleBg, @NonNull TextView tvBranch,
      @NonNull TextView tvCompany, @NonNull TextView tvCompanyTitle, @NonNull TextView tvPartTitle,
      @NonNull TextView tvReset, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.abilityRecycler = abilityRecycler;
    this.companyContainer = companyContainer;
    this.hLine = hLine;
    this.ivBranchArrow = ivBranchArrow;
    this.ivBranchClear = ivBranchClear;
    this.ivClose = ivClose;
    this.ivCompanyArrow = ivCompanyArrow;
    this.ivCompanyClear = ivCompanyClear;
    this.jobNatureRecycler = jobNatureRecycler;
    this.partContainer = partContainer;
    this.pushTimeRecycler = pushTimeRecycler;
    this.scrollView = scrollView;
    this.titleBg = titleBg;
    this.tvBranch = tvBranch;
    this.tvCompany = tvCompany;
    this.tvCompanyTitle = tvCompanyTitle;
    this.tvPartTitle = tvPartTitle;
    this.tvReset = tvReset;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * stays detached until the caller adds it.
   */
  @NonNull
  public static CompanyJobSearchConditionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyJobSearchConditionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always passed as false here. The parent is used only to build the root's
    // layout params, and adding is done separately below, so inflate returns the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.company_job_search_condition_activity, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups search only beneath root, so an attached root never matches views elsewhere in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static CompanyJobSearchConditionActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its resource id in id before searching. A null result breaks out of the
    // block with id still naming the view that failed, and the code after the block reports it.
    // Lookups run in the listed order and stop at the first miss, so if both hLine and tvTitle are
    // absent, only hLine is reported.
    missingId: {
      id = R.id.abilityRecycler;
      RecyclerView abilityRecycler = ViewBindings.findChildViewById(rootView, id);
      if (abilityRecycler == null) {
        break missingId;
      }

      id = R.id.companyContainer;
      ConstraintLayout companyContainer = ViewBindings.findChildViewById(rootView, id);
      if (companyContainer == null) {
        break missingId;
      }

      id = R.id.hLine;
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

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.jobNatureRecycler;
      RecyclerView jobNatureRecycler = ViewBindings.findChildViewById(rootView, id);
      if (jobNatureRecycler == null) {
        break missingId;
      }

      id = R.id.partContainer;
      ConstraintLayout partContainer = ViewBindings.findChildViewById(rootView, id);
      if (partContainer == null) {
        break missingId;
      }

      id = R.id.pushTimeRecycler;
      RecyclerView pushTimeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pushTimeRecycler == null) {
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

      // Reached only when all twenty lookups found a view. The root is cast to ConstraintLayout
      // only here, so a wrong root type surfaces as ClassCastException rather than a missing-id
      // error.
      return new CompanyJobSearchConditionActivityBinding((ConstraintLayout) rootView,
          abilityRecycler, companyContainer, hLine, ivBranchArrow, ivBranchClear, ivClose,
          ivCompanyArrow, ivCompanyClear, jobNatureRecycler, partContainer, pushTimeRecycler,
          scrollView, titleBg, tvBranch, tvCompany, tvCompanyTitle, tvPartTitle, tvReset, tvSure,
          tvTitle);
    }
    // getResourceName turns the failing integer id into its package:type/entry name for the
    // message, which is the fixed prefix plus that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
