/*
 * Turns the framment_selected_association_job layout into a typed holder of its five required
 * children: a title bar, a GPRefreshLayout, a RecyclerView, a tip TextView and a bottom bar.
 * Either inflate overload creates the view tree and hands it to bind. bind looks up each child by
 * id, wraps the included title and bottom views in their own bindings, and then builds the
 * instance. bind can also be called directly on a tree inflated elsewhere, and all fields are
 * final, so they keep the views found at bind time.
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

public final class FrammentSelectedAssociationJobBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot; bind casts the view it receives to
   * ConstraintLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by LayoutAssociationJobListTitleBinding.bind on the view found under layout_top_title,
   * so that layout's own seven children must also exist or that bind throws first.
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
   * Bottom bar found under view_job_select_bottom and wrapped by its own binding class, whose bind
   * runs its own checks.
   */
  @NonNull
  public final AssociationJobSelectBottomViewBinding viewJobSelectBottom;

  /**
   * Private: instances come only from bind, which passes only views it has already checked for
   * null.
   */
  private FrammentSelectedAssociationJobBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAssociationJobListTitleBinding layoutTopTitle,
      @NonNull GPRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull TextView tvAssociationTip,
      @NonNull AssociationJobSelectBottomViewBinding viewJobSelectBottom) {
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
    return rootView;
  }

  @NonNull
  public static FrammentSelectedAssociationJobBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from XML are not applied until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrammentSelectedAssociationJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given even when not attaching, so the inflater can build layout params for the
    // root; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.framment_selected_association_job, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrammentSelectedAssociationJobBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Any failed lookup breaks out of this block to the error path below; only full success
    // returns from inside it.
    missingId: {
      id = R.id.layout_top_title;
      View layoutTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopTitle == null) {
        break missingId;
      }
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
      AssociationJobSelectBottomViewBinding binding_viewJobSelectBottom = AssociationJobSelectBottomViewBinding.bind(viewJobSelectBottom);

      return new FrammentSelectedAssociationJobBinding((ConstraintLayout) rootView,
          binding_layoutTopTitle, refreshLayout, rvList, tvAssociationTip,
          binding_viewJobSelectBottom);
    }
    // Reached only through a break. Lookups run in field-name order, so with both rv_list and
    // tv_association_tip absent the block stops at rv_list and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
