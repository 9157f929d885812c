/*
 * Binds nine child views of its layout to typed fields, including a CommonEditView and a
 * RecyclerView with a pull-to-refresh layout. inflate builds the layout, attaches it only when
 * asked, then calls bind. bind resolves every view by id in a fixed order. All nine must be
 * present or bind throws, so code using the binding can read each field without a null check.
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
import com.tool.common.ui.widget.CommonEditView;
import com.yan.pullrefreshlayout.PullRefreshLayout;

/**
 * Binding for activity_dual_select_company_adjust_jobs.
 */
public final class ActivityDualSelectCompanyAdjustJobsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CommonEditView; a view of another class under common_edit_view makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final CommonEditView commonEditView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilterArrow;

  @NonNull
  public final PullRefreshLayout pullRefreshLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSure;

  /**
   * Private; bind passes the views in the same order as the fields.
   */
  private ActivityDualSelectCompanyAdjustJobsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEditView commonEditView, @NonNull ImageView ivBack,
      @NonNull ImageView ivFilterArrow, @NonNull PullRefreshLayout pullRefreshLayout,
      @NonNull RecyclerView recycler, @NonNull TextView tvCount, @NonNull TextView tvFilter,
      @NonNull TextView tvSelect, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.commonEditView = commonEditView;
    this.ivBack = ivBack;
    this.ivFilterArrow = ivFilterArrow;
    this.pullRefreshLayout = pullRefreshLayout;
    this.recycler = recycler;
    this.tvCount = tvCount;
    this.tvFilter = tvFilter;
    this.tvSelect = tvSelect;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDualSelectCompanyAdjustJobsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDualSelectCompanyAdjustJobsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attachToParent is true; that case is handled
    // just below.
    View root = inflater.inflate(R.layout.activity_dual_select_company_adjust_jobs, parent, false);
    if (attachToParent) {
      // parent must not be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDualSelectCompanyAdjustJobsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path knows which view it was seeking.
    int id;
    missingId: {
      // The ids are tried in alphabetical order of their names.
      id = R.id.common_edit_view;
      // Only descendants of rootView are searched.
      CommonEditView commonEditView = ViewBindings.findChildViewById(rootView, id);
      if (commonEditView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_filter_arrow;
      ImageView ivFilterArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterArrow == null) {
        break missingId;
      }

      id = R.id.pull_refresh_layout;
      PullRefreshLayout pullRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only if all nine views were found; rootView must be a ConstraintLayout for the
      // cast.
      return new ActivityDualSelectCompanyAdjustJobsBinding((ConstraintLayout) rootView,
          commonEditView, ivBack, ivFilterArrow, pullRefreshLayout, recycler, tvCount, tvFilter,
          tvSelect, tvSure);
    }
    // Example: a layout missing only iv_filter_arrow passes the first two lookups and breaks at
    // the third, so the message names iv_filter_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
