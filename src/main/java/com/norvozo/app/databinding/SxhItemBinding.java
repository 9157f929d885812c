/*
 * Binds the views of the sxh_item layout to typed fields: a LinearLayout root holding a
 * SimpleDraweeView, an ImageView and three TextViews. Both inflate overloads build the view tree
 * from the layout and hand its root to bind. bind looks up each child by ID in a fixed order and
 * returns a binding only when all five are found; otherwise it throws. Every field is final and
 * set once, so a binding stays tied to the views of a single inflated row.
 */
package com.norvozo.app.databinding;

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
import com.norvozo.app.R;

public final class SxhItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivImg;

  @NonNull
  public final ImageView ivSxhOnlineStatus;

  @NonNull
  public final TextView tvApplyCompany;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get a binding is through bind, after every child has been checked
   * to be non-null.
   */
  private SxhItemBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivImg,
      @NonNull ImageView ivSxhOnlineStatus, @NonNull TextView tvApplyCompany,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivSxhOnlineStatus = ivSxhOnlineStatus;
    this.tvApplyCompany = tvApplyCompany;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SxhItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SxhItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters without
    // adding the view to it. The add happens below only on request, and a true flag with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.sxh_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SxhItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id holds the first
    // missing ID in this order. For example, if ivImg, ivSxhOnlineStatus and tvApplyCompany are
    // found but tvTime is absent, the error names R.id.tvTime and tvTitle is never searched.
    missingId: {
      id = R.id.ivImg;
      SimpleDraweeView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivSxhOnlineStatus;
      ImageView ivSxhOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSxhOnlineStatus == null) {
        break missingId;
      }

      id = R.id.tvApplyCompany;
      TextView tvApplyCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCompany == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root view is not a LinearLayout.
      return new SxhItemBinding((LinearLayout) rootView, ivImg, ivSxhOnlineStatus, tvApplyCompany,
          tvTime, tvTitle);
    }
    // getResourceName returns the ID in package:type/entry form, and this is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
