/*
 * Binds the sort bar and live list of the pin-top view layout to typed fields under an outer
 * LinearLayout. The inflate overloads build the tree from R.layout.community_pin_top_view_layout
 * and pass it to bind, which checks five children by id before the private constructor stores
 * them; getRoot returns the LinearLayout.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;
import com.norvozo.module_community.view.LiveHorizontalListView;

public final class CommunityPinTopViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSortItem;

  @NonNull
  public final LiveHorizontalListView liveHorizontalListView;

  @NonNull
  public final TextView tvComprehensive;

  @NonNull
  public final TextView tvNewest;

  /**
   * Declared as plain View, so bind accepts whatever view type the layout uses for the divider.
   */
  @NonNull
  public final View viewDivider;

  private CommunityPinTopViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSortItem, @NonNull LiveHorizontalListView liveHorizontalListView,
      @NonNull TextView tvComprehensive, @NonNull TextView tvNewest, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.clSortItem = clSortItem;
    this.liveHorizontalListView = liveHorizontalListView;
    this.tvComprehensive = tvComprehensive;
    this.tvNewest = tvNewest;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityPinTopViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only for layout params; the root is added with addView when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static CommunityPinTopViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.community_pin_top_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order cl_sort_item, live_horizontal_list_view, tv_comprehensive, tv_newest,
   * view_divider, and the first null ends the block with id set to that view's id. The root is
   * cast to LinearLayout only after every check passes, so a root of another type throws
   * ClassCastException instead.
   */
  @NonNull
  public static CommunityPinTopViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.cl_sort_item;
      ConstraintLayout clSortItem = ViewBindings.findChildViewById(rootView, id);
      if (clSortItem == null) {
        break missingId;
      }

      id = R.id.live_horizontal_list_view;
      LiveHorizontalListView liveHorizontalListView = ViewBindings.findChildViewById(rootView, id);
      if (liveHorizontalListView == null) {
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

      return new CommunityPinTopViewLayoutBinding((LinearLayout) rootView, clSortItem,
          liveHorizontalListView, tvComprehensive, tvNewest, viewDivider);
    }
    // Reports the missing view by resource name and throws, so no binding with a null field is
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
