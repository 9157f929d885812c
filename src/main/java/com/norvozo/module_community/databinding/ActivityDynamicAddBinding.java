/*
 * Inflates the dynamic add layout and binds its title bar and a frame container, exposing them as
 * final fields beside the ConstraintLayout root. Every inflate path goes through bind, which
 * resolves the two children in order and throws on the first one it cannot find.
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

public final class ActivityDynamicAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleView commonTitleView;

  /**
   * Frame found by fl_container, looked up after the title view; bind only fills it once that
   * earlier lookup has succeeded.
   */
  @NonNull
  public final FrameLayout flContainer;

  private ActivityDynamicAddBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityDynamicAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the parent can lend layout parameters without the inflater
    // adding the view. Attachment happens on the next step, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dynamic_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicAddBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup first records its id, so a break carries the failing id out of the block. If
    // commonTitleView resolves but fl_container does not, id equals R.id.fl_container when control
    // skips the return.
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

      // The root is cast to ConstraintLayout; a layout whose top element has another type fails
      // here with ClassCastException.
      return new ActivityDynamicAddBinding((ConstraintLayout) rootView, commonTitleView,
          flContainer);
    }
    // Only a break reaches this point. getResourceName turns the stored int into a readable
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
