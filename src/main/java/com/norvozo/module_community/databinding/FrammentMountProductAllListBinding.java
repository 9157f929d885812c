/*
 * Gives typed access to the views of the framment_mount_product_all_list layout, with its title
 * area and bottom selection area wrapped in nested bindings. inflate builds the tree and calls
 * bind. bind resolves five children in a fixed order. Each included layout is null-checked as a
 * plain view and then bound through its own binding class. The first missing direct child stops
 * the process and is named in the thrown exception.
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
import com.tool.common.ui.widget.GPRefreshLayout;

public final class FrammentMountProductAllListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included title area, built by LayoutMountProductListTitleBinding.bind.
   */
  @NonNull
  public final LayoutMountProductListTitleBinding layoutTopTitle;

  @NonNull
  public final GPRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAssociationTip;

  /**
   * Nested binding for the included bottom area, of type MountProductSelectBottomViewBinding.
   */
  @NonNull
  public final MountProductSelectBottomViewBinding viewProductSelectBottom;

  private FrammentMountProductAllListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutMountProductListTitleBinding layoutTopTitle,
      @NonNull GPRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull TextView tvAssociationTip,
      @NonNull MountProductSelectBottomViewBinding viewProductSelectBottom) {
    this.rootView = rootView;
    this.layoutTopTitle = layoutTopTitle;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvAssociationTip = tvAssociationTip;
    this.viewProductSelectBottom = viewProductSelectBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrammentMountProductAllListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrammentMountProductAllListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.framment_mount_product_all_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrammentMountProductAllListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_top_title;
      // Found as a generic View because the binding wraps it instead of using it directly.
      View layoutTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopTitle == null) {
        break missingId;
      }
      // The nested binding is created before later views are searched, so its construction happens
      // even when a later lookup in this layout fails.
      LayoutMountProductListTitleBinding binding_layoutTopTitle = LayoutMountProductListTitleBinding.bind(layoutTopTitle);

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

      id = R.id.tv_association_tip;
      TextView tvAssociationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAssociationTip == null) {
        break missingId;
      }

      id = R.id.view_product_select_bottom;
      // Bottom include, located by view_product_select_bottom and checked for null before
      // wrapping.
      View viewProductSelectBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewProductSelectBottom == null) {
        break missingId;
      }
      MountProductSelectBottomViewBinding binding_viewProductSelectBottom = MountProductSelectBottomViewBinding.bind(viewProductSelectBottom);

      // The root cast happens here, after every lookup and both nested binds have run. A root that
      // is not a ConstraintLayout throws ClassCastException.
      return new FrammentMountProductAllListBinding((ConstraintLayout) rootView,
          binding_layoutTopTitle, refreshLayout, rvList, tvAssociationTip,
          binding_viewProductSelectBottom);
    }
    // Reports the id held when the block was left. For example, if refreshLayout is missing, the
    // title include has already been bound and R.id.refreshLayout is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
