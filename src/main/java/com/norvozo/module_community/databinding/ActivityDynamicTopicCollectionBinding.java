/*
 * Binds the activity_dynamic_topic_collection layout and exposes its title view and content frame.
 * The inflate overloads build the view tree and pass it to bind. bind checks the two children in a
 * fixed order. It then either wraps them with the ConstraintLayout root or throws, naming the
 * first id it could not find.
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

public final class ActivityDynamicTopicCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final FrameLayout flContainer;

  private ActivityDynamicTopicCollectionBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityDynamicTopicCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree that takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicTopicCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here, so addView below is the only step that attaches it and it
    // can't be added twice; that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dynamic_topic_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicTopicCollectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // The lookup order decides which id the error names: if both views are absent, the message
      // reports commonTitleView, not fl_container.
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

      return new ActivityDynamicTopicCollectionBinding((ConstraintLayout) rootView, commonTitleView,
          flContainer);
    }
    // getResourceName returns the full name in the form package:id/entry, which makes the message
    // name the exact view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
