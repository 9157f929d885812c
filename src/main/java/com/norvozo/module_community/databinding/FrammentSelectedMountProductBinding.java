/*
 * Wraps the framment_selected_mount_product layout in a holder whose five final fields point at
 * its required children. These are the shared title bar binding, a GPRefreshLayout, a
 * RecyclerView, a tip TextView and a MountProductSelectedBottomViewBinding kept in the field
 * viewJobSelectBottom. Both inflate overloads feed the new tree into bind, which resolves each
 * child in turn, wraps the two included layouts in their own bindings and calls the private
 * constructor. It uses the same child ids and title binding type as
 * FrammentSelectedAssociationJobBinding, and differs in the layout inflated and the bottom binding
 * type.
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

public final class FrammentSelectedMountProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same title binding type the association-job screen uses; building it runs that class's seven
   * lookups against the included view.
   */
  @NonNull
  public final LayoutAssociationJobListTitleBinding layoutTopTitle;

  @NonNull
  public final GPRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvAssociationTip;

  /**
   * Bottom bar under view_job_select_bottom, bound with MountProductSelectedBottomViewBinding; the
   * field name follows the id, not the type.
   */
  @NonNull
  public final MountProductSelectedBottomViewBinding viewJobSelectBottom;

  private FrammentSelectedMountProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAssociationJobListTitleBinding layoutTopTitle,
      @NonNull GPRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull TextView tvAssociationTip,
      @NonNull MountProductSelectedBottomViewBinding viewJobSelectBottom) {
    this.rootView = rootView;
    this.layoutTopTitle = layoutTopTitle;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvAssociationTip = tvAssociationTip;
    this.viewJobSelectBottom = viewJobSelectBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, already narrowed to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FrammentSelectedMountProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrammentSelectedMountProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the root's layout params; attachToRoot stays false
    // because the addView below does the attaching, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.framment_selected_mount_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrammentSelectedMountProductBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out of this block, skipping the return, so control reaches the throw
    // with id set to the view not found.
    missingId: {
      id = R.id.layout_top_title;
      View layoutTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopTitle == null) {
        break missingId;
      }
      // The title binding is resolved before the remaining lookups, so a child missing inside the
      // title layout is reported by that binding's own exception, even when later ids here are
      // also absent.
      LayoutAssociationJobListTitleBinding binding_layoutTopTitle = LayoutAssociationJobListTitleBinding.bind(layoutTopTitle);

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

      id = R.id.view_job_select_bottom;
      View viewJobSelectBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewJobSelectBottom == null) {
        break missingId;
      }
      MountProductSelectedBottomViewBinding binding_viewJobSelectBottom = MountProductSelectedBottomViewBinding.bind(viewJobSelectBottom);

      return new FrammentSelectedMountProductBinding((ConstraintLayout) rootView,
          binding_layoutTopTitle, refreshLayout, rvList, tvAssociationTip,
          binding_viewJobSelectBottom);
    }
    // getResourceName turns the int id into its full resource name, which the thrown
    // NullPointerException carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
