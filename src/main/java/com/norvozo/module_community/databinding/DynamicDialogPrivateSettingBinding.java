/*
 * Binds R.layout.dynamic_dialog_private_setting, a layout with two ConstraintLayout rows, two
 * ImageViews, three TextViews and one plain View, and exposes each view as a final public field.
 * Callers either inflate the layout through one of the inflate overloads or pass an already
 * inflated root to bind. Both paths end in bind, which resolves the eight views in a fixed order
 * and throws a NullPointerException naming the first id it cannot find, so a returned binding has
 * no null field.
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

/**
 * Instances are created only inside bind, since the constructor is private.
 */
public final class DynamicDialogPrivateSettingBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot, which ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clPrivate;

  @NonNull
  public final ConstraintLayout clPublic;

  @NonNull
  public final ImageView ivSelectPrivateTrue;

  @NonNull
  public final ImageView ivSelectPublicTrue;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvPublic;

  /**
   * Declared as plain View, so the lookup accepts any view type for this id.
   */
  @NonNull
  public final View viewLine2;

  /**
   * Several parameters share a type, so their order must match the field assignments below. A swap
   * would compile but point fields at the wrong views.
   */
  private DynamicDialogPrivateSettingBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clPrivate, @NonNull ConstraintLayout clPublic,
      @NonNull ImageView ivSelectPrivateTrue, @NonNull ImageView ivSelectPublicTrue,
      @NonNull TextView tvCancel, @NonNull TextView tvPrivate, @NonNull TextView tvPublic,
      @NonNull View viewLine2) {
    this.root = root;
    this.clPrivate = clPrivate;
    this.clPublic = clPublic;
    this.ivSelectPrivateTrue = ivSelectPrivateTrue;
    this.ivSelectPublicTrue = ivSelectPublicTrue;
    this.tvCancel = tvCancel;
    this.tvPrivate = tvPrivate;
    this.tvPublic = tvPublic;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DynamicDialogPrivateSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicDialogPrivateSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when the caller asks for it. That keeps the returned
    // view the layout root, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.dynamic_dialog_private_setting, parent, false);
    if (attachToParent) {
      // A caller passing true with a null parent gets a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicDialogPrivateSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups go cl_private, cl_public, the two ImageViews, the three TextViews, then
      // view_line_2. If only iv_select_public_true is missing, id ends at
      // R.id.iv_select_public_true, and tv_cancel and the later lookups are skipped.
      id = R.id.cl_private;
      ConstraintLayout clPrivate = ViewBindings.findChildViewById(rootView, id);
      if (clPrivate == null) {
        break missingId;
      }

      id = R.id.cl_public;
      ConstraintLayout clPublic = ViewBindings.findChildViewById(rootView, id);
      if (clPublic == null) {
        break missingId;
      }

      id = R.id.iv_select_private_true;
      ImageView ivSelectPrivateTrue = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectPrivateTrue == null) {
        break missingId;
      }

      id = R.id.iv_select_public_true;
      ImageView ivSelectPublicTrue = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectPublicTrue == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_private;
      TextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tv_public;
      TextView tvPublic = ViewBindings.findChildViewById(rootView, id);
      if (tvPublic == null) {
        break missingId;
      }

      // Final check. Passing it means all eight views were found.
      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout, even when
      // every child was found.
      return new DynamicDialogPrivateSettingBinding((ConstraintLayout) rootView, clPrivate, clPublic,
          ivSelectPrivateTrue, ivSelectPublicTrue, tvCancel, tvPrivate, tvPublic, viewLine2);
    }
    // id still holds the value set before the failed lookup, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
