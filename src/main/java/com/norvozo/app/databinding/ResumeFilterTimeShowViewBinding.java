/*
 * Wraps the layout resume_filter_time_show_view, which has a ConstraintLayout root and nine
 * required children. The children form left and right groups, each with a background view, an
 * arrow, a clear icon and a content text, plus a TextView named middle. Every inflate path ends in
 * bind, which resolves all nine children once. After that the fields are final and non-null, and a
 * caller can change either group through them without looking views up again.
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

public final class ResumeFilterTimeShowViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgLeft;

  @NonNull
  public final View bgRight;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivClearLeft;

  @NonNull
  public final ImageView ivClearRight;

  @NonNull
  public final TextView middle;

  @NonNull
  public final TextView tvContentLeft;

  @NonNull
  public final TextView tvContentRight;

  /**
   * Private, so an instance exists only after bind has found all nine children.
   */
  private ResumeFilterTimeShowViewBinding(@NonNull ConstraintLayout rootView, @NonNull View bgLeft,
      @NonNull View bgRight, @NonNull ImageView ivArrowLeft, @NonNull ImageView ivArrowRight,
      @NonNull ImageView ivClearLeft, @NonNull ImageView ivClearRight, @NonNull TextView middle,
      @NonNull TextView tvContentLeft, @NonNull TextView tvContentRight) {
    this.rootView = rootView;
    this.bgLeft = bgLeft;
    this.bgRight = bgRight;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.ivClearLeft = ivClearLeft;
    this.ivClearRight = ivClearRight;
    this.middle = middle;
    this.tvContentLeft = tvContentLeft;
    this.tvContentRight = tvContentRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeFilterTimeShowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeFilterTimeShowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params on root and lets
    // bind receive root itself rather than the parent.
    View root = inflater.inflate(R.layout.resume_filter_time_show_view, parent, false);
    if (attachToParent) {
      // This dereferences parent, so a null parent with attachToParent set to true throws here
      // before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeFilterTimeShowViewBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bg_left;
      // bg_left and bg_right are typed View, so any widget with these ids passes; the ImageView
      // and TextView lookups take their type from the assignment and throw ClassCastException if
      // the id names an incompatible view.
      View bgLeft = ViewBindings.findChildViewById(rootView, id);
      if (bgLeft == null) {
        break missingId;
      }

      id = R.id.bg_right;
      View bgRight = ViewBindings.findChildViewById(rootView, id);
      if (bgRight == null) {
        break missingId;
      }

      id = R.id.iv_arrow_left;
      ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_clear_left;
      ImageView ivClearLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivClearLeft == null) {
        break missingId;
      }

      id = R.id.iv_clear_right;
      ImageView ivClearRight = ViewBindings.findChildViewById(rootView, id);
      if (ivClearRight == null) {
        break missingId;
      }

      // The checks run in declaration order, so if both iv_clear_left and middle are missing, only
      // iv_clear_left is reported; adding a child means adding a check here and a constructor
      // argument.
      id = R.id.middle;
      TextView middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.tv_content_left;
      TextView tvContentLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLeft == null) {
        break missingId;
      }

      id = R.id.tv_content_right;
      TextView tvContentRight = ViewBindings.findChildViewById(rootView, id);
      if (tvContentRight == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ResumeFilterTimeShowViewBinding((ConstraintLayout) rootView, bgLeft, bgRight,
          ivArrowLeft, ivArrowRight, ivClearLeft, ivClearRight, middle, tvContentLeft,
          tvContentRight);
    }
    // The id still holds the first lookup that failed, turned into a readable name such as the app
    // package followed by :id/middle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
