/*
 * Holds the views of a search user list: a ConstraintLayout root and its rvUserList RecyclerView.
 * The one-argument inflate gives no parent and does not attach. The three-argument form inflates
 * the layout, optionally adds it to parent, and passes the root to bind, which finds rvUserList by
 * id or throws a NullPointerException naming it.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;

public final class DynamicLayoutSearchUserListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvUserList;

  private DynamicLayoutSearchUserListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvUserList) {
    this.rootView = rootView;
    this.rvUserList = rvUserList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicLayoutSearchUserListViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicLayoutSearchUserListViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root rather than the
    // parent, which bind needs to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.dynamic_layout_search_user_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicLayoutSearchUserListViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      id = R.id.rv_user_list;
      RecyclerView rvUserList = ViewBindings.findChildViewById(rootView, id);
      if (rvUserList == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new DynamicLayoutSearchUserListViewBinding((ConstraintLayout) rootView, rvUserList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
