/*
 * Holds the views of a live-list row: a ConstraintLayout root and its rvLiveList child of type
 * FitVP2RecyclerView. inflate(inflater) passes a null parent and does not attach. The
 * three-argument inflate loads the layout and hands the root to bind, which finds rvLiveList by id
 * or throws a NullPointerException naming that id.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;
import com.norvozo.ui_base_module.view.FitVP2RecyclerView;

public final class DynamicLayoutLiveHorizontalListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FitVP2RecyclerView rvLiveList;

  private DynamicLayoutLiveHorizontalListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FitVP2RecyclerView rvLiveList) {
    this.rootView = rootView;
    this.rvLiveList = rvLiveList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicLayoutLiveHorizontalListViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicLayoutLiveHorizontalListViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dynamic_layout_live_horizontal_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicLayoutLiveHorizontalListViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      id = R.id.rv_live_list;
      // findChildViewById searches below the root, so the rv_live_list id must sit on a
      // descendant. An id placed on the root itself is not found and ends in the throw.
      FitVP2RecyclerView rvLiveList = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveList == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new DynamicLayoutLiveHorizontalListViewBinding((ConstraintLayout) rootView, rvLiveList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
