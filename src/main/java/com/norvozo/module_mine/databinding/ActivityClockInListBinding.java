/*
 * Binds the activity_clock_in_list layout to ten typed fields, including views of the types
 * DynamicAddButtonView, CommonEditView and PullRefreshLayout, all found by ID below a
 * ConstraintLayout root. A caller either inflates the layout through an inflate overload or hands
 * an existing tree to bind; both paths meet in bind, which checks the ten IDs in a fixed order and
 * either returns a complete binding or throws. Fields are final, and each holds a non-null view
 * once the constructor runs.
 */
package com.norvozo.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_mine.R;
import com.tool.common.ui.DynamicAddButtonView;
import com.tool.common.ui.widget.CommonEditView;
import com.yan.pullrefreshlayout.PullRefreshLayout;

/**
 * Binding for activity_clock_in_list.
 */
public final class ActivityClockInListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object passed to bind, seen through a
   * ConstraintLayout cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DynamicAddButtonView dynamicAddButtonView;

  @NonNull
  public final CommonEditView editSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTopFilterLayout;

  @NonNull
  public final PullRefreshLayout pullRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDateFilter;

  @NonNull
  public final TextView tvStatusConfirm;

  @NonNull
  public final TextView tvStatusConfirmed;

  private ActivityClockInListBinding(@NonNull ConstraintLayout rootView,
      @NonNull DynamicAddButtonView dynamicAddButtonView, @NonNull CommonEditView editSearch,
      @NonNull ImageView ivBack, @NonNull LinearLayout llTopFilterLayout,
      @NonNull PullRefreshLayout pullRefreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCount, @NonNull TextView tvDateFilter, @NonNull TextView tvStatusConfirm,
      @NonNull TextView tvStatusConfirmed) {
    this.rootView = rootView;
    this.dynamicAddButtonView = dynamicAddButtonView;
    this.editSearch = editSearch;
    this.ivBack = ivBack;
    this.llTopFilterLayout = llTopFilterLayout;
    this.pullRefreshLayout = pullRefreshLayout;
    this.recyclerView = recyclerView;
    this.tvCount = tvCount;
    this.tvDateFilter = tvDateFilter;
    this.tvStatusConfirm = tvStatusConfirm;
    this.tvStatusConfirmed = tvStatusConfirmed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClockInListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: with a null parent no container layout parameters are applied
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockInListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; adding the view is left to the
    // attachToParent check below, which calls addView on parent and so expects it to be non-null.
    View root = inflater.inflate(R.layout.activity_clock_in_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClockInListBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value is still readable after a break.
    int id;
    missingId: {
      // The ten lookups run in the order listed and only the first absent ID is reported, so with
      // tv_count and tv_date_filter both absent the error names tv_count alone.
      id = R.id.dynamic_add_button_view;
      // The search covers the root's descendants, and the declared type fixes the cast of the
      // found view, so a view with this ID but an unrelated class fails with ClassCastException.
      DynamicAddButtonView dynamicAddButtonView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicAddButtonView == null) {
        break missingId;
      }

      id = R.id.edit_search;
      CommonEditView editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_top_filter_layout;
      LinearLayout llTopFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTopFilterLayout == null) {
        break missingId;
      }

      id = R.id.pull_refresh_layout;
      PullRefreshLayout pullRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_date_filter;
      TextView tvDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvDateFilter == null) {
        break missingId;
      }

      id = R.id.tv_status_confirm;
      TextView tvStatusConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusConfirm == null) {
        break missingId;
      }

      id = R.id.tv_status_confirmed;
      TextView tvStatusConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusConfirmed == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root itself must also be a
      // ConstraintLayout or the cast throws.
      return new ActivityClockInListBinding((ConstraintLayout) rootView, dynamicAddButtonView,
          editSearch, ivBack, llTopFilterLayout, pullRefreshLayout, recyclerView, tvCount,
          tvDateFilter, tvStatusConfirm, tvStatusConfirmed);
    }
    // Turns the numeric ID into its resource name so the message reads as a view name rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
