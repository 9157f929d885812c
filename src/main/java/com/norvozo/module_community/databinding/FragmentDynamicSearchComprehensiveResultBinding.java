/*
 * Binds the comprehensive search-result layout: a ConstraintLayout root containing a user list
 * view, a GPRefreshLayout and a RecyclerView. Either inflate overload produces the root and passes
 * it to bind, which finds the three children in order and returns a holder only when all exist.
 * The holder carries three child views plus the root, which is reachable both as clRoot and
 * through getRoot.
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
import com.norvozo.module_community.view.DynamicSearchUserListView;
import com.tool.common.ui.widget.GPRefreshLayout;

public final class FragmentDynamicSearchComprehensiveResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private root; bind fills both from one cast.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final DynamicSearchUserListView dynamicSearchUserListView;

  @NonNull
  public final GPRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  private FragmentDynamicSearchComprehensiveResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot,
      @NonNull DynamicSearchUserListView dynamicSearchUserListView,
      @NonNull GPRefreshLayout refreshLayout, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.dynamicSearchUserListView = dynamicSearchUserListView;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicSearchComprehensiveResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root has no container layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicSearchComprehensiveResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, which keeps the returned view the inflated root; attaching
    // happens below only on request.
    View root = inflater.inflate(R.layout.fragment_dynamic_search_comprehensive_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicSearchComprehensiveResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast instead of searched, since findChildViewById looks only among descendants
      // and would not return the root itself.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.dynamicSearchUserListView;
      DynamicSearchUserListView dynamicSearchUserListView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicSearchUserListView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      GPRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rv_list is found by searching the whole subtree, so it may sit inside refreshLayout rather
      // than directly under the root.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new FragmentDynamicSearchComprehensiveResultBinding((ConstraintLayout) rootView,
          clRoot, dynamicSearchUserListView, refreshLayout, rvList);
    }
    // Names the first of the three IDs not found, checked in the order dynamicSearchUserListView,
    // refreshLayout, rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
