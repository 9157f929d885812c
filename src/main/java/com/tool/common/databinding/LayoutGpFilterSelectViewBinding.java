/*
 * Binds the layout_gp_filter_select_view layout, a ConstraintLayout with two ImageViews and a
 * TextView, so callers can reach ivClear, ivRightArrow and tvContent without their own lookups.
 * Either inflate overload inflates the layout detached and, if asked, adds it to the parent before
 * bind resolves the three children in a fixed order. A missing child aborts with its resource name
 * rather than returning a partial binding.
 */
package com.tool.common.databinding;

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

import com.tool.common.R;

public final class LayoutGpFilterSelectViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView tvContent;

  private LayoutGpFilterSelectViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClear, @NonNull ImageView ivRightArrow, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.ivRightArrow = ivRightArrow;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGpFilterSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGpFilterSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without attaching.
    // The explicit addView below then attaches the root exactly once.
    View root = inflater.inflate(R.layout.layout_gp_filter_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGpFilterSelectViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The checks run in the order iv_clear, iv_right_arrow, tv_content. If the first two exist
      // but tv_content does not, id still holds R.id.tv_content when the block is left, so that is
      // the name in the message.
      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new LayoutGpFilterSelectViewBinding((ConstraintLayout) rootView, ivClear,
          ivRightArrow, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
