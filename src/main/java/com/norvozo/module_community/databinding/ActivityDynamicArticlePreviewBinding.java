/*
 * Wraps the article preview layout, whose top FrameLayout is also the only view it exposes. bind
 * does no child lookup and stores the same root object in both rootView and flContainer.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvozo.module_community.R;

public final class ActivityDynamicArticlePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, not a child of it.
   */
  @NonNull
  public final FrameLayout flContainer;

  private ActivityDynamicArticlePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicArticlePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicArticlePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout parameters. The add below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dynamic_article_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicArticlePreviewBinding bind(@NonNull View rootView) {
    // No child lookup runs in this method, so this check is the only guard. Without it, both casts
    // below would pass null through and the binding would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flContainer is the root itself. The cast throws ClassCastException if the layout's top
    // element is not a FrameLayout.
    FrameLayout flContainer = (FrameLayout) rootView;

    return new ActivityDynamicArticlePreviewBinding((FrameLayout) rootView, flContainer);
  }
}
