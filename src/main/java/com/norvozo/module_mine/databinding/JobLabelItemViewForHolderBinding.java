/*
 * Holds typed references to the job_label_item_view_for_holder layout's ConstraintLayout root and
 * its single JobLabelsItemView child. inflate creates the layout and calls bind, which resolves
 * labels_item_view and either returns the binding or throws a NullPointerException naming that id.
 */
package com.norvozo.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_mine.R;
import com.norvozo.module_mine.view.JobLabelsItemView;

/**
 * Binding for job_label_item_view_for_holder.
 */
public final class JobLabelItemViewForHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JobLabelsItemView labelsItemView;

  private JobLabelItemViewForHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull JobLabelsItemView labelsItemView) {
    this.rootView = rootView;
    this.labelsItemView = labelsItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobLabelItemViewForHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobLabelItemViewForHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself; addView then attaches it when
    // requested, which fails on a null parent.
    View root = inflater.inflate(R.layout.job_label_item_view_for_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobLabelItemViewForHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.labels_item_view;
      // findChildViewById is generic, so its match is assigned as JobLabelsItemView; a view with
      // this id but another type would throw ClassCastException at this assignment.
      JobLabelsItemView labelsItemView = ViewBindings.findChildViewById(rootView, id);
      if (labelsItemView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new JobLabelItemViewForHolderBinding((ConstraintLayout) rootView, labelsItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
