/*
 * Binds the live_room_product_item layout, a ConstraintLayout root holding a divider, a
 * FrameLayout container, a SimpleDraweeView image, a nested ConstraintLayout for prices and five
 * TextViews, two of them price fields. Callers get an instance either from an inflate overload,
 * which inflates detached, optionally attaches to a parent and then calls bind, or from bind
 * directly on a view they already have. bind returns only after all nine children are found, so a
 * binding never holds a null view.
 */
package com.tool.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tool.common.R;

public final class LiveRoomProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final FrameLayout explainContainer;

  @NonNull
  public final SimpleDraweeView ivImage;

  @NonNull
  public final ConstraintLayout priceContainer;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  private LiveRoomProductItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull FrameLayout explainContainer, @NonNull SimpleDraweeView ivImage,
      @NonNull ConstraintLayout priceContainer, @NonNull TextView tvApply, @NonNull TextView tvName,
      @NonNull TextView tvPos, @NonNull TextView tvPrice1, @NonNull TextView tvPrice2) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.explainContainer = explainContainer;
    this.ivImage = ivImage;
    this.priceContainer = priceContainer;
    this.tvApply = tvApply;
    this.tvName = tvName;
    this.tvPos = tvPos;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveRoomProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false. Nothing is attached, and the root's layout
    // params from the layout are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRoomProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_room_product_item, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRoomProductItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Ids here are snake_case (bottom_line, iv_image, tv_price1) while fields are camelCase.
      // Each lookup pairs the two, so renaming an id in the layout means changing its R.id
      // reference here.
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.explain_container;
      FrameLayout explainContainer = ViewBindings.findChildViewById(rootView, id);
      if (explainContainer == null) {
        break missingId;
      }

      id = R.id.iv_image;
      SimpleDraweeView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.price_container;
      ConstraintLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pos;
      TextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      // tv_price1 and tv_price2 are looked up separately. If only tv_price2 is missing, every
      // earlier view has been found and the message names tv_price2.
      id = R.id.tv_price1;
      TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_price2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if bind is given a view whose
      // root is of another type.
      return new LiveRoomProductItemBinding((ConstraintLayout) rootView, bottomLine,
          explainContainer, ivImage, priceContainer, tvApply, tvName, tvPos, tvPrice1, tvPrice2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
