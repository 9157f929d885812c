/*
 * Binds the views of the mount_product_select_bottom_view layout into one holder. inflate creates
 * the layout root, optionally adds it to a parent, and passes it to bind. bind looks up each
 * required child by ID and wraps them, together with the root, in an immutable object. Callers
 * reach the children through the public final fields and the root through getRoot. If any of the
 * five IDs is absent, bind throws instead of returning a partly filled holder.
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

/**
 * Holds the root ConstraintLayout and five child views; each field is set once in the private
 * constructor and is non-null once bind returns.
 */
public final class MountProductSelectBottomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  private MountProductSelectBottomViewBinding(@NonNull ConstraintLayout rootView,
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
  public static MountProductSelectBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without parent layout params and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MountProductSelectBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; the
    // caller's flag is applied by the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mount_product_select_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MountProductSelectBottomViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first absent
    // view; e.g. if iv_select is missing, id holds R.id.iv_select and the message names it.
    missingId: {
      id = R.id.group_click_select_all;
      GroupClickView groupClickSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (groupClickSelectAll == null) {
        break missingId;
      }

      id = R.id.iv_select;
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

      // The cast requires the supplied root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new MountProductSelectBottomViewBinding((ConstraintLayout) rootView, groupClickSelectAll,
          ivSelect, tvConfirm, tvSelect, tvSelectNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
