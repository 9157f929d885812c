/*
 * Binds the item_mount_product layout, rooted at a LinearLayout, to seven required children: a
 * Fresco SimpleDraweeView, a select ImageView and five TextViews. inflate builds the tree and
 * passes it to bind. bind resolves the children in field-name order and throws at the first absent
 * one; otherwise it builds the holder through the private constructor. Unlike the
 * ConstraintLayout-rooted bindings beside it, getRoot here returns a LinearLayout.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_community.R;

public final class ItemMountProductBinding implements ViewBinding {
  /**
   * Root narrowed to LinearLayout by the cast in bind; a root of another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The generic lookup takes its type from the receiving variable, so the view under iv_cover must
   * be a SimpleDraweeView or that assignment throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvFinishPush;

  @NonNull
  public final TextView tvMemberPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPush;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ItemMountProductBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivCover, @NonNull ImageView ivSelect,
      @NonNull TextView tvFinishPush, @NonNull TextView tvMemberPrice, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvPush) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivSelect = ivSelect;
    this.tvFinishPush = tvFinishPush;
    this.tvMemberPrice = tvMemberPrice;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPush = tvPush;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMountProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMountProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root; attaching is left to the step below.
    View root = inflater.inflate(R.layout.item_mount_product, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMountProductBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Any break here jumps past the return to the error path, and the views already found are
    // dropped.
    missingId: {
      id = R.id.iv_cover;
      SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_finish_push;
      TextView tvFinishPush = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishPush == null) {
        break missingId;
      }

      id = R.id.tvMemberPrice;
      TextView tvMemberPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberPrice == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // With tvPrice and tv_push both missing, the block stops here with id at R.id.tvPrice, and
      // only that name is reported.
      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_push;
      TextView tvPush = ViewBindings.findChildViewById(rootView, id);
      if (tvPush == null) {
        break missingId;
      }

      return new ItemMountProductBinding((LinearLayout) rootView, ivCover, ivSelect, tvFinishPush,
          tvMemberPrice, tvName, tvPrice, tvPush);
    }
    // Reached only by a break; id still holds the first missing view's id, which is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
