/*
 * Gives typed access to the views of activity_expect_job_multi_select: three lists, a back icon, a
 * search background, a selection container and two text views under a ConstraintLayout root. The
 * two inflate overloads create the tree and delegate to bind, which finds each view by id. bind
 * constructs the binding only once all eight exist, and otherwise throws with the name of the
 * first id not found. A successfully built instance never holds a null field.
 */
package com.tool.common.databinding;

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

import com.tool.common.R;

/**
 * Binding for activity_expect_job_multi_select.
 */
public final class ActivityExpectJobMultiSelectBinding implements ViewBinding {
  /**
   * The root handed to bind, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView hRecyclerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final View searchBg;

  @NonNull
  public final LinearLayout selectContainer;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSelected;

  /**
   * Takes views that have already been checked; bind is its only caller.
   */
  private ActivityExpectJobMultiSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView hRecyclerView, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2,
      @NonNull View searchBg, @NonNull LinearLayout selectContainer, @NonNull TextView tvRight,
      @NonNull TextView tvSelected) {
    this.rootView = rootView;
    this.hRecyclerView = hRecyclerView;
    this.ivBack = ivBack;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.searchBg = searchBg;
    this.selectContainer = selectContainer;
    this.tvRight = tvRight;
    this.tvSelected = tvSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpectJobMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the returned root is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpectJobMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; this keeps the return value the layout root, so
    // bind can search it.
    View root = inflater.inflate(R.layout.activity_expect_job_multi_select, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpectJobMultiSelectBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and falls through to the error path below.
    missingId: {
      id = R.id.h_recycler_view;
      RecyclerView hRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler_view1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      // searchBg can be any View subclass, as its field type is View.
      id = R.id.search_bg;
      View searchBg = ViewBindings.findChildViewById(rootView, id);
      if (searchBg == null) {
        break missingId;
      }

      id = R.id.select_container;
      LinearLayout selectContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectContainer == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout.
      return new ActivityExpectJobMultiSelectBinding((ConstraintLayout) rootView, hRecyclerView,
          ivBack, recyclerView1, recyclerView2, searchBg, selectContainer, tvRight, tvSelected);
    }
    // Example: with h_recycler_view through select_container present but tv_right absent, id holds
    // tv_right and the exception text names it; tv_selected is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
