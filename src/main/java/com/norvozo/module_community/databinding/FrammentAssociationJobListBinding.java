/*
 * Gives typed access to the framment_association_job_list layout, including two included
 * sub-layouts wrapped in their own binding classes. inflate creates the tree and passes it to
 * bind. bind finds each included root as a plain view, checks it, then hands it to the nested
 * binding's bind before moving on. Direct children are checked in the same fixed order, and the
 * first missing id is reported by name.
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

public final class FrammentAssociationJobListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposes the included title layout through its own binding, so its inner views are reached as
   * layoutTopTitle's fields.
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
   * The bottom selection area, also wrapped in a nested binding instead of exposed as a raw view.
   */
  @NonNull
  public final AssociationJobSelectBottomViewBinding viewJobSelectBottom;

  private FrammentAssociationJobListBinding(@NonNull ConstraintLayout rootView,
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
  public static FrammentAssociationJobListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrammentAssociationJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand when asked, so the returned binding always wraps the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.framment_association_job_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrammentAssociationJobListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_top_title;
      // The include's root is first found as a plain View and null-checked here. Only then is it
      // passed to the nested binding.
      View layoutTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopTitle == null) {
        break missingId;
      }
      // The nested bind runs at once, so the title layout's inner views are resolved before the
      // later lookups in this layout are attempted.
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
      // Second include. Its outer view goes through the same null check before it is bound.
      View viewJobSelectBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewJobSelectBottom == null) {
        break missingId;
      }
      AssociationJobSelectBottomViewBinding binding_viewJobSelectBottom = AssociationJobSelectBottomViewBinding.bind(viewJobSelectBottom);

      // The constructor receives the nested bindings, not the raw include views, so those views
      // are reached only through the nested getRoot methods.
      return new FrammentAssociationJobListBinding((ConstraintLayout) rootView,
          binding_layoutTopTitle, refreshLayout, rvList, tvAssociationTip,
          binding_viewJobSelectBottom);
    }
    // A failure in one of this method's own null checks ends here, named by the id held at that
    // moment, for example R.id.tv_association_tip if only the tip label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
