/*
 * Binds the three TextViews of the dynamic_layout_dynamic_video_time_view layout so callers can
 * set them directly. inflate creates the layout and passes the root to bind. bind finds
 * tv_cur_position, tv_divider_line and tv_total_duration in that order and throws a
 * NullPointerException naming the first one missing.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;

public final class DynamicLayoutDynamicVideoTimeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCurPosition;

  /**
   * Bound as a TextView, so the view with this id must be a TextView or a subclass, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final TextView tvDividerLine;

  @NonNull
  public final TextView tvTotalDuration;

  private DynamicLayoutDynamicVideoTimeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCurPosition, @NonNull TextView tvDividerLine,
      @NonNull TextView tvTotalDuration) {
    this.rootView = rootView;
    this.tvCurPosition = tvCurPosition;
    this.tvDividerLine = tvDividerLine;
    this.tvTotalDuration = tvTotalDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicLayoutDynamicVideoTimeViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicLayoutDynamicVideoTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach it; the optional addView below does, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dynamic_layout_dynamic_video_time_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * On success every field is non-null; a missing id throws a NullPointerException naming it, and
   * a root that is not a ConstraintLayout fails at the final cast.
   */
  @NonNull
  public static DynamicLayoutDynamicVideoTimeViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Each id assignment comes before its lookup so that the failure message can name the view.
      id = R.id.tv_cur_position;
      TextView tvCurPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPosition == null) {
        break missingId;
      }

      id = R.id.tv_divider_line;
      TextView tvDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (tvDividerLine == null) {
        break missingId;
      }

      id = R.id.tv_total_duration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      return new DynamicLayoutDynamicVideoTimeViewBinding((ConstraintLayout) rootView, tvCurPosition,
          tvDividerLine, tvTotalDuration);
    }
    // For example, a missing tv_total_duration produces a name ending in id/tv_total_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
