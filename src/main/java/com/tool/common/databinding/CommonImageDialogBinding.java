/*
 * Binds the image dialog layout, whose top ConstraintLayout is exposed twice, as getRoot and as
 * clRoot, beside a close image view and a SimpleDraweeView. bind fetches only two children by id,
 * because the root needs no lookup.
 */
package com.tool.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.common.R;

public final class CommonImageDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so changes made through clRoot and through getRoot affect
   * one view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SimpleDraweeView sdvPic;

  private CommonImageDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivClose,
      @NonNull SimpleDraweeView sdvPic) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivClose = ivClose;
    this.sdvPic = sdvPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the dialog root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonImageDialogBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    missingId: {
      // The root view itself is the cl_root layout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // id is first assigned here, so a failure can only name iv_close or sdv_pic, never cl_root.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.sdv_pic;
      SimpleDraweeView sdvPic = ViewBindings.findChildViewById(rootView, id);
      if (sdvPic == null) {
        break missingId;
      }

      // The root is cast twice, once for clRoot and once for rootView, and both casts yield the
      // same reference. A root that is not a ConstraintLayout already fails at the first cast,
      // before any lookup.
      return new CommonImageDialogBinding((ConstraintLayout) rootView, clRoot, ivClose, sdvPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
