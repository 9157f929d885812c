/*
 * Binds the jobhunter_perfect_item2_container layout, a FrameLayout holding one
 * JobHunterPerfectStep2 and one JobHunterPerfectStep2Simple, to typed fields. inflate creates the
 * tree and passes it to bind, which requires both children.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.norvozo.app.user.role.JobHunterPerfectStep2;
import com.norvozo.app.user.role.JobHunterPerfectStep2Simple;

public final class JobhunterPerfectItem2ContainerBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's top view must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final JobHunterPerfectStep2 step2;

  @NonNull
  public final JobHunterPerfectStep2Simple step2Simple;

  private JobhunterPerfectItem2ContainerBinding(@NonNull FrameLayout rootView,
      @NonNull JobHunterPerfectStep2 step2, @NonNull JobHunterPerfectStep2Simple step2Simple) {
    this.rootView = rootView;
    this.step2 = step2;
    this.step2Simple = step2Simple;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobhunterPerfectItem2ContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobhunterPerfectItem2ContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; addView below attaches it when
    // requested.
    View root = inflater.inflate(R.layout.jobhunter_perfect_item2_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobhunterPerfectItem2ContainerBinding bind(@NonNull View rootView) {
    int id;
    // Both children are required; step2 is searched first, so if both are absent the message names
    // step2.
    missingId: {
      id = R.id.step2;
      JobHunterPerfectStep2 step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      // The id is step2_simple while the field is step2Simple.
      id = R.id.step2_simple;
      JobHunterPerfectStep2Simple step2Simple = ViewBindings.findChildViewById(rootView, id);
      if (step2Simple == null) {
        break missingId;
      }

      return new JobhunterPerfectItem2ContainerBinding((FrameLayout) rootView, step2, step2Simple);
    }
    // Reached only through a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
