/*
 * Holds typed references to the job_labels_show_for_holder layout's ConstraintLayout root and its
 * JobLabelsShowView child label_view. inflate creates the tree, attaches it only on request, and
 * passes it to bind, which either returns a binding with label_view set or throws a
 * NullPointerException naming that id.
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
import com.norvozo.module_mine.view.JobLabelsShowView;

/**
 * Binding for job_labels_show_for_holder.
 */
public final class JobLabelsShowForHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JobLabelsShowView labelView;

  private JobLabelsShowForHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull JobLabelsShowView labelView) {
    this.rootView = rootView;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobLabelsShowForHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobLabelsShowForHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root; addView then attaches it when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.job_labels_show_for_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobLabelsShowForHolderBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, reaching the throw always means label_view was not found under
    // rootView.
    missingId: {
      id = R.id.label_view;
      JobLabelsShowView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new JobLabelsShowForHolderBinding((ConstraintLayout) rootView, labelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
