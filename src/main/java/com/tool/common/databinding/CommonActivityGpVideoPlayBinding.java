/*
 * Binds common_activity_gp_video_play to a CommonTitleView and a FrameLayout under a
 * ConstraintLayout root. inflate builds the tree and bind finds both children by id, returning a
 * binding only when both exist and otherwise throwing with the missing id's name.
 */
package com.tool.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.common.R;
import com.tool.common.ui.widget.CommonTitleView;

/**
 * Binding for common_activity_gp_video_play.
 */
public final class CommonActivityGpVideoPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final FrameLayout flContainer;

  private CommonActivityGpVideoPlayBinding(@NonNull ConstraintLayout rootView,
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
  public static CommonActivityGpVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityGpVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; attaching, when asked, is
    // done by the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_activity_gp_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityGpVideoPlayBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the message below names whichever of the two views was
    // absent.
    int id;
    missingId: {
      id = R.id.common_title_view;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or the cast throws.
      return new CommonActivityGpVideoPlayBinding((ConstraintLayout) rootView, commonTitleView,
          flContainer);
    }
    // For example, with common_title_view present but fl_container missing, the exception names
    // fl_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
