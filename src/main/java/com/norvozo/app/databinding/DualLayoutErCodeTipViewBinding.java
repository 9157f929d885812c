/*
 * Binds the dual_layout_er_code_tip_view layout: a ConstraintLayout root with a close ImageButton
 * and an icon ImageView. The root doubles as the clErCodeTip field, and bind throws on whichever
 * of the two children it fails to find first.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class DualLayoutErCodeTipViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout clErCodeTip;

  @NonNull
  public final ImageButton ivErCodeClose;

  @NonNull
  public final ImageView ivErCodeIcon;

  private DualLayoutErCodeTipViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clErCodeTip, @NonNull ImageButton ivErCodeClose,
      @NonNull ImageView ivErCodeIcon) {
    this.rootView = rootView;
    this.clErCodeTip = clErCodeTip;
    this.ivErCodeClose = ivErCodeClose;
    this.ivErCodeIcon = ivErCodeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DualLayoutErCodeTipViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DualLayoutErCodeTipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; attaching happens in the next step and needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.dual_layout_er_code_tip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualLayoutErCodeTipViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root itself, since findChildViewById looks only below rootView; a root that
      // is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clErCodeTip = (ConstraintLayout) rootView;

      id = R.id.iv_er_code_close;
      ImageButton ivErCodeClose = ViewBindings.findChildViewById(rootView, id);
      if (ivErCodeClose == null) {
        break missingId;
      }

      // If this lookup fails, id has already moved from the close button's ID to the icon's, so
      // the message names the icon.
      id = R.id.iv_er_code_icon;
      ImageView ivErCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivErCodeIcon == null) {
        break missingId;
      }

      return new DualLayoutErCodeTipViewBinding((ConstraintLayout) rootView, clErCodeTip,
          ivErCodeClose, ivErCodeIcon);
    }
    // Reached only after a break, with id naming the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
