/*
 * Inflates or wraps the dialog_interview_record_guide layout and exposes two ImageViews,
 * ivMicroProgress1 and ivMicroProgress2, and two TextViews, tvCancel and tvStart. The inflate
 * overloads build the view tree, and bind resolves each child by id in a fixed order before
 * creating the binding. The binding keeps only references; it does not change the views, leaving
 * all setup to the caller through the public fields and getRoot.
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

/**
 * Binding for dialog_interview_record_guide.
 */
public final class DialogInterviewRecordGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMicroProgress1;

  @NonNull
  public final ImageView ivMicroProgress2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvStart;

  /**
   * Private so that every instance comes from bind, which has already checked all four views for
   * null.
   */
  private DialogInterviewRecordGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMicroProgress1, @NonNull ImageView ivMicroProgress2,
      @NonNull TextView tvCancel, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.ivMicroProgress1 = ivMicroProgress1;
    this.ivMicroProgress2 = ivMicroProgress2;
    this.tvCancel = tvCancel;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInterviewRecordGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInterviewRecordGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only supplies layout params here; attachment is a separate addView, so the
    // returned tree's root is the layout's own root.
    View root = inflater.inflate(R.layout.dialog_interview_record_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInterviewRecordGuideBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups; if only tv_start is absent, the first three succeed, id ends as tv_start, and
    // the message names that id.
    missingId: {
      id = R.id.iv_micro_progress1;
      ImageView ivMicroProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMicroProgress1 == null) {
        break missingId;
      }

      id = R.id.iv_micro_progress2;
      ImageView ivMicroProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMicroProgress2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, or it throws ClassCastException.
      return new DialogInterviewRecordGuideBinding((ConstraintLayout) rootView, ivMicroProgress1,
          ivMicroProgress2, tvCancel, tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
