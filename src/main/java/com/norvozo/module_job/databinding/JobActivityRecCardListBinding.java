/*
 * Binds the job_activity_rec_card_list layout, whose ConstraintLayout root holds a title bar and a
 * frame. inflate builds the view tree, and bind looks up both children by id, returning a binding
 * only when both are present and otherwise throwing with the name of the first id it could not
 * find.
 */
package com.norvozo.module_job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_job.R;
import com.tool.common.ui.widget.CommonTitleView;

public final class JobActivityRecCardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleView commonTitleView;

  /**
   * Only the reference is stored here; the binding places nothing inside this frame itself.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  private JobActivityRecCardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleView commonTitleView, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.commonTitleView = commonTitleView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobActivityRecCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobActivityRecCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root that bind expects; if
    // attachToParent is true, the parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.job_activity_rec_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobActivityRecCardListBinding bind(@NonNull View rootView) {
    int id;
    // commonTitleView is checked before fragment_container, and a failed lookup breaks out with id
    // still set, so the throw below reports that exact view.
    missingId: {
      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Both children were found; the cast still fails with ClassCastException if the layout's
      // root is not a ConstraintLayout.
      return new JobActivityRecCardListBinding((ConstraintLayout) rootView, commonTitleView,
          fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
