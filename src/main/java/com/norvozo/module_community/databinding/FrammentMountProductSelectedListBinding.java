/*
 * Gives typed access to the views of the framment_mount_product_selected_list layout. It has the
 * same ids as the all-products list binding, but its bottom include is wrapped in
 * MountProductSelectedBottomViewBinding. inflate creates the tree and passes it to bind. bind
 * looks up each direct child in order, wraps the two includes in their nested bindings, and throws
 * with the name of the first missing id.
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

public final class FrammentMountProductSelectedListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same nested title binding class as the all-products list, bound from the
   * layout_top_title include.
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
   * The field name matches the all-products list, but the type is
   * MountProductSelectedBottomViewBinding, so the two bottom areas expose different nested
   * bindings.
   */
  @NonNull
  public final MountProductSelectedBottomViewBinding viewProductSelectBottom;

  private FrammentMountProductSelectedListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutMountProductListTitleBinding layoutTopTitle,
      @NonNull GPRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull TextView tvAssociationTip,
      @NonNull MountProductSelectedBottomViewBinding viewProductSelectBottom) {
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
  public static FrammentMountProductSelectedListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrammentMountProductSelectedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, then adds the root to parent only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.framment_mount_product_selected_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrammentMountProductSelectedListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_top_title;
      // The include is null-checked as a plain View before its nested binding resolves the views
      // inside it.
      View layoutTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopTitle == null) {
        break missingId;
      }
      // Binding here means the title include's inner lookups run before refreshLayout and the
      // later views are searched.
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
      // The same id as in the all-products layout. The view found here is handed to the Selected
      // variant of the bottom binding.
      View viewProductSelectBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewProductSelectBottom == null) {
        break missingId;
      }
      // Wrapping happens only after the null check above, so the nested bind never receives null
      // from this path.
      MountProductSelectedBottomViewBinding binding_viewProductSelectBottom = MountProductSelectedBottomViewBinding.bind(viewProductSelectBottom);

      // All five lookups and both nested binds have succeeded by here. The only remaining failure
      // is the ClassCastException from casting a root that is not a ConstraintLayout.
      return new FrammentMountProductSelectedListBinding((ConstraintLayout) rootView,
          binding_layoutTopTitle, refreshLayout, rvList, tvAssociationTip,
          binding_viewProductSelectBottom);
    }
    // Names the id held when a null check broke out. If tv_association_tip is missing, that
    // resource is reported and view_product_select_bottom is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
