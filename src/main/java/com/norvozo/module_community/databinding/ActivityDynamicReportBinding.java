/*
 * Inflates the dynamic report layout, a LinearLayout root, and binds a frame container, a back
 * image, a top ConstraintLayout and a title text view. inflate hands the root to bind, which looks
 * up the four ids in order and throws on the first one absent. The found views become the public
 * final fields, and getRoot returns the LinearLayout.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;

public final class ActivityDynamicReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  /**
   * A ConstraintLayout found by id below the root; it is a separate view from rootView, which here
   * is a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final TextView tvTitle;

  private ActivityDynamicReportBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout topContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.topContainer = topContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the parent only lends layout parameters. The manual
    // add below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dynamic_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicReportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the current lookup so the error path can report it. If fl_container, iv_back and
    // top_container all resolve but tv_title does not, id is R.id.tv_title when the block is left.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // ViewBindings.findChildViewById searches the whole subtree under the root, so this view can
      // sit at any depth, not only as a direct child.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four views are found. The root is cast to LinearLayout, and any
      // other top element type throws here.
      return new ActivityDynamicReportBinding((LinearLayout) rootView, flContainer, ivBack,
          topContainer, tvTitle);
    }
    // The error path gives the failing id's resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
