/*
 * Binds job_detail_label_item, whose FrameLayout root contains a ConstraintLayout, a Fresco
 * SimpleDraweeView and a TextView. Inflating calls bind, and bind calls the private constructor
 * only after every lookup succeeds. The public fields are therefore final and non-null for the
 * life of the binding, and getRoot returns the FrameLayout.
 */
package com.norvozo.app.databinding;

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
import com.norvozo.app.R;

public final class JobDetailLabelItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bgView;

  @NonNull
  public final SimpleDraweeView ivIcon;

  @NonNull
  public final TextView tvLabel;

  private JobDetailLabelItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bgView, @NonNull SimpleDraweeView ivIcon,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.ivIcon = ivIcon;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobDetailLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Skips any parent, so the root's layout parameters stay unresolved until the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobDetailLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so root is always this layout's own root and
    // never the parent. That keeps the FrameLayout cast in bind valid.
    View root = inflater.inflate(R.layout.job_detail_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobDetailLabelItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup. A null result breaks out of the block with that id
      // still set, so the message names the exact child that is missing.
      id = R.id.bgView;
      ConstraintLayout bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      SimpleDraweeView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Only a root that is a FrameLayout passes this cast; any other root type throws
      // ClassCastException.
      return new JobDetailLabelItemBinding((FrameLayout) rootView, bgView, ivIcon, tvLabel);
    }
    // Reached only by a break. The id is converted to its resource name so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
