/*
 * Holds the inflated job-button layout and its one required child, the icon image. Callers either
 * inflate the layout, which delegates to bind, or pass an existing root to bind. bind looks up the
 * icon by id, throws if it is absent, and wraps both views.
 */
package com.easefun.polyv.liveecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.liveecommerce.R;

/**
 * Binding for plvec_job_button_view: the job icon of the live page.
 */
public final class PlvecJobButtonViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivJobIcon;

  private PlvecJobButtonViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivJobIcon) {
    this.rootView = rootView;
    this.ivJobIcon = ivJobIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecJobButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecJobButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so that the inflated root, not the parent, is
    // returned and passed to bind. Attaching is then done by hand only when asked.
    View root = inflater.inflate(R.layout.plvec_job_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecJobButtonViewBinding bind(@NonNull View rootView) {
    // The icon is looked up by id among the views under the root.
    ImageView ivJobIcon = ViewBindings.findChildViewById(rootView, R.id.iv_job_icon);
    if (ivJobIcon == null) {
      // A missing icon throws with the id's full resource name in the message, which points to the
      // layout that lacks it.
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.iv_job_icon)));
    }
    // The cast assumes the layout's root is a ConstraintLayout; any other root type throws a
    // ClassCastException here.
    return new PlvecJobButtonViewBinding((ConstraintLayout) rootView, ivJobIcon);
  }
}
