/*
 * Wraps the layout resume_region_filter_view, whose ConstraintLayout root holds an arrow
 * ImageView, a clear ImageView and the TextView tvHouse, and exposes them as final fields. Both
 * inflate overloads hand the new root to bind, which can also wrap a view that is already
 * inflated; bind fails fast on the first missing child.
 */
package com.norvozo.app.databinding;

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

import com.norvozo.app.R;

public final class ResumeRegionFilterViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlaceArrow;

  @NonNull
  public final ImageView ivPlaceClear;

  @NonNull
  public final TextView tvHouse;

  /**
   * Private, so instances are made only in bind, with every argument already checked for null.
   */
  private ResumeRegionFilterViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlaceArrow, @NonNull ImageView ivPlaceClear, @NonNull TextView tvHouse) {
    this.rootView = rootView;
    this.ivPlaceArrow = ivPlaceArrow;
    this.ivPlaceClear = ivPlaceClear;
    this.tvHouse = tvHouse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeRegionFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeRegionFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives root the parent's layout params but defers attaching, so the
    // view bound below is root and not parent.
    View root = inflater.inflate(R.layout.resume_region_filter_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and it then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeRegionFilterViewBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_place_arrow;
      ImageView ivPlaceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceArrow == null) {
        break missingId;
      }

      id = R.id.iv_place_clear;
      ImageView ivPlaceClear = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceClear == null) {
        break missingId;
      }

      // Unlike the snake_case ids above, this resource id is the camel-case tvHouse, so it has to
      // match that exact name in the layout.
      id = R.id.tvHouse;
      TextView tvHouse = ViewBindings.findChildViewById(rootView, id);
      if (tvHouse == null) {
        break missingId;
      }

      // The layout root has to be a ConstraintLayout, or this cast throws ClassCastException.
      return new ResumeRegionFilterViewBinding((ConstraintLayout) rootView, ivPlaceArrow,
          ivPlaceClear, tvHouse);
    }
    // For example, a layout without iv_place_clear fails with the app package followed by
    // :id/iv_place_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
