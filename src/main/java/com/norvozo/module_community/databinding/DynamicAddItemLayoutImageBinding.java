/*
 * Binds the picture tile layout: a delete ImageView and a Fresco SimpleDraweeView for the picture,
 * under a ConstraintLayout root. inflate builds R.layout.dynamic_add_item_layout_image and passes
 * the root to bind. bind resolves iv_delete first and sdv_pic second, and throws a
 * NullPointerException naming the first of them that is missing.
 */
package com.norvozo.module_community.databinding;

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
import com.norvozo.module_community.R;

public final class DynamicAddItemLayoutImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  /**
   * The picture view is Fresco's SimpleDraweeView, whose image is set through its URI or
   * controller.
   */
  @NonNull
  public final SimpleDraweeView sdvPic;

  private DynamicAddItemLayoutImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull SimpleDraweeView sdvPic) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.sdvPic = sdvPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicAddItemLayoutImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicAddItemLayoutImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached by hand, so bind gets the tile root; a null
    // parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.dynamic_add_item_layout_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicAddItemLayoutImageBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // This lookup runs only once iv_delete has been found, so if both views are absent the
      // message names iv_delete.
      id = R.id.sdv_pic;
      SimpleDraweeView sdvPic = ViewBindings.findChildViewById(rootView, id);
      if (sdvPic == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout as the layout root; any other root type throws a
      // ClassCastException.
      return new DynamicAddItemLayoutImageBinding((ConstraintLayout) rootView, ivDelete, sdvPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
