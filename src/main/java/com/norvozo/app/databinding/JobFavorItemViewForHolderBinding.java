/*
 * Binds job_favor_item_view_for_holder, whose root is itself a JobFavorItemView, so no child
 * lookups are needed. bind casts the given view and stores that same object twice: once as the
 * root and once as favorItemView.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvozo.app.R;
import com.norvozo.app.hall.job.JobFavorItemView;

public final class JobFavorItemViewForHolderBinding implements ViewBinding {
  @NonNull
  private final JobFavorItemView rootView;

  @NonNull
  public final JobFavorItemView favorItemView;

  private JobFavorItemViewForHolderBinding(@NonNull JobFavorItemView rootView,
      @NonNull JobFavorItemView favorItemView) {
    this.rootView = rootView;
    this.favorItemView = favorItemView;
  }

  @Override
  @NonNull
  public JobFavorItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static JobFavorItemViewForHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobFavorItemViewForHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the JobFavorItemView root itself, which is what
    // bind needs for its cast.
    View root = inflater.inflate(R.layout.job_favor_item_view_for_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobFavorItemViewForHolderBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit null check is the only thing that rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a JobFavorItemView.
    JobFavorItemView favorItemView = (JobFavorItemView) rootView;

    // Both constructor arguments are the same instance, so getRoot() and favorItemView always
    // return the same view.
    return new JobFavorItemViewForHolderBinding((JobFavorItemView) rootView, favorItemView);
  }
}
