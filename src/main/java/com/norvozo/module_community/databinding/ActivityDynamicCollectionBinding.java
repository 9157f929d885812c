/*
 * Inflates the dynamic collection layout and binds a title bar and a frame container under a
 * ConstraintLayout root. The inflate overloads delegate to bind, which checks the two ids one
 * after another, builds the binding only when both are present, and otherwise throws with the name
 * of the first id it failed to find.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;
import com.tool.common.ui.widget.CommonTitleView;

public final class ActivityDynamicCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleView commonTitleView;

  /**
   * Frame found by fl_container; bind only fills it after commonTitleView has been found.
   */
  @NonNull
  public final FrameLayout flContainer;

  private ActivityDynamicCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleView commonTitleView, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.commonTitleView = commonTitleView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The view is inflated loose and added by hand,
    // so a null parent combined with true fails at addView.
    View root = inflater.inflate(R.layout.activity_dynamic_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicCollectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the id of the lookup in progress, which the error path reads after a break.
    // For example, if the title view is present and fl_container is missing, id is
    // R.id.fl_container.
    missingId: {
      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // Built only after both lookups succeed. The cast to ConstraintLayout throws if the root has
      // another type.
      return new ActivityDynamicCollectionBinding((ConstraintLayout) rootView, commonTitleView,
          flContainer);
    }
    // The int id is resolved to its resource name so the NullPointerException message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
