/*
 * Holds the views of the dynamic_video_related_job_card layout: a ConstraintLayout root with
 * ImageView ivClose and TextViews tvJobName and tvNature. Either inflate overload produces the
 * root and passes it to bind. bind fetches iv_close, tv_job_name and tv_nature in that order and
 * builds the instance only if all three exist.
 */
package com.norvozo.module_community.databinding;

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

import com.norvozo.module_community.R;

/**
 * 视频关联职位item
 */
public final class DynamicVideoRelatedJobCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvJobName;

  @NonNull
  public final TextView tvNature;

  private DynamicVideoRelatedJobCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvJobName, @NonNull TextView tvNature) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvJobName = tvJobName;
    this.tvNature = tvNature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicVideoRelatedJobCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicVideoRelatedJobCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, any parent given here only shapes the root's LayoutParams.
    // Attachment follows only when attachToParent is true, and then a null parent throws.
    View root = inflater.inflate(R.layout.dynamic_video_related_job_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicVideoRelatedJobCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared failure path: any miss breaks out to the exception code
    // after it, and success returns from inside.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_job_name;
      TextView tvJobName = ViewBindings.findChildViewById(rootView, id);
      if (tvJobName == null) {
        break missingId;
      }

      id = R.id.tv_nature;
      // If both TextViews were absent, the break at tv_job_name means only that ID appears in the
      // message.
      TextView tvNature = ViewBindings.findChildViewById(rootView, id);
      if (tvNature == null) {
        break missingId;
      }

      return new DynamicVideoRelatedJobCardBinding((ConstraintLayout) rootView, ivClose, tvJobName,
          tvNature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
