/*
 * Binds the association_job_select_bottom_view layout. Its ConstraintLayout root holds a
 * select-all GroupClickView, a selection icon and confirm, select and count labels. inflate
 * produces the tree and bind resolves the five children in order. bind either returns a binding
 * with every field set or throws a NullPointerException that names the first id it could not find.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;
import com.norvozo.ui_base_module.view.GroupClickView;

public final class AssociationJobSelectBottomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Comes from ui_base_module; the binding only stores it and adds no behaviour of its own.
   */
  @NonNull
  public final GroupClickView groupClickSelectAll;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSelectNum;

  private AssociationJobSelectBottomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull GroupClickView groupClickSelectAll, @NonNull ImageView ivSelect,
      @NonNull TextView tvConfirm, @NonNull TextView tvSelect, @NonNull TextView tvSelectNum) {
    this.rootView = rootView;
    this.groupClickSelectAll = groupClickSelectAll;
    this.ivSelect = ivSelect;
    this.tvConfirm = tvConfirm;
    this.tvSelect = tvSelect;
    this.tvSelectNum = tvSelectNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssociationJobSelectBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssociationJobSelectBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that parent layout params still apply; addView below
    // attaches it only on request and requires parent to be non-null.
    View root = inflater.inflate(R.layout.association_job_select_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssociationJobSelectBottomViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Example: if group_click_select_all resolves but iv_select does not, the break leaves id at
      // R.id.iv_select, and the three labels are never searched.
      id = R.id.group_click_select_all;
      GroupClickView groupClickSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (groupClickSelectAll == null) {
        break missingId;
      }

      id = R.id.iv_select;
      // The generic lookup casts to ImageView at this assignment, so a view of another class with
      // this id throws ClassCastException instead of breaking out.
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_select_num;
      TextView tvSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectNum == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeded; a tree with
      // another root type throws here.
      return new AssociationJobSelectBottomViewBinding((ConstraintLayout) rootView,
          groupClickSelectAll, ivSelect, tvConfirm, tvSelect, tvSelectNum);
    }
    // id still holds the failed lookup, so the name in the message is the one that broke the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
