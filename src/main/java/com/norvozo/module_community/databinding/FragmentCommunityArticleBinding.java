/*
 * Holds typed references to the views of the fragment_community_article layout, so callers need no
 * findViewById calls of their own. Both inflate methods end in bind, and callers can also pass an
 * already inflated root to bind directly. bind looks up each required child by id and fails fast
 * with a NullPointerException that names the first id it cannot find. Otherwise it builds an
 * immutable holder whose fields point into that one view tree.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;
import com.tool.common.ui.DynamicAddButtonView;
import com.tool.common.ui.widget.GPRefreshLayout;

public final class FragmentCommunityArticleBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; clRoot refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind casts the root itself instead of searching for it, because
   * ViewBindings.findChildViewById only searches below the root.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clSortItem;

  @NonNull
  public final DynamicAddButtonView dynamicAddButtonView;

  @NonNull
  public final GPRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvComprehensive;

  @NonNull
  public final TextView tvNewest;

  @NonNull
  public final View viewDivider;

  private FragmentCommunityArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clSortItem,
      @NonNull DynamicAddButtonView dynamicAddButtonView, @NonNull GPRefreshLayout refreshLayout,
      @NonNull RecyclerView rvList, @NonNull TextView tvComprehensive,
      @NonNull TextView tvNewest, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clSortItem = clSortItem;
    this.dynamicAddButtonView = dynamicAddButtonView;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvComprehensive = tvComprehensive;
    this.tvNewest = tvNewest;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout params declared on the layout's root
    // element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here so the parent only supplies layout params; attaching is done separately
    // below, so the returned root is the inflated view and not the parent.
    View root = inflater.inflate(R.layout.fragment_community_article, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityArticleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding exactly the missing
    // view's id. Lookups after the first miss never run, so only one missing view is reported per
    // call.
    missingId: {
      // No lookup for the root: a root that is not a ConstraintLayout fails here with
      // ClassCastException before any child is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cl_sort_item;
      ConstraintLayout clSortItem = ViewBindings.findChildViewById(rootView, id);
      if (clSortItem == null) {
        break missingId;
      }

      id = R.id.dynamicAddButtonView;
      DynamicAddButtonView dynamicAddButtonView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicAddButtonView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      GPRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_comprehensive;
      TextView tvComprehensive = ViewBindings.findChildViewById(rootView, id);
      if (tvComprehensive == null) {
        break missingId;
      }

      id = R.id.tv_newest;
      TextView tvNewest = ViewBindings.findChildViewById(rootView, id);
      if (tvNewest == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new FragmentCommunityArticleBinding((ConstraintLayout) rootView, clRoot, clSortItem,
          dynamicAddButtonView, refreshLayout, rvList, tvComprehensive, tvNewest, viewDivider);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_newest yields the message
    // "Missing required view with ID: " followed by a name ending in id/tv_newest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
