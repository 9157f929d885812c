/*
 * Binds the three children of the job_subscribe_broadcast_view layout, a background view and two
 * images, to typed fields. inflate passes the new root to bind. bind checks bottom_bg, iv_icon and
 * iv_play in that order and throws, naming the first one that is absent. Otherwise it wraps the
 * root, which must be a ConstraintLayout.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class JobSubscribeBroadcastViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPlay;

  private JobSubscribeBroadcastViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomBg, @NonNull ImageView ivIcon, @NonNull ImageView ivPlay) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.ivIcon = ivIcon;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobSubscribeBroadcastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobSubscribeBroadcastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when attachToParent is true, so bind gets the layout root
    // itself. The parent still supplies layout params, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.job_subscribe_broadcast_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobSubscribeBroadcastViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it pointing at the view that was not
      // found.
      id = R.id.bottom_bg;
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views. The cast fails if the root is not a
      // ConstraintLayout.
      return new JobSubscribeBroadcastViewBinding((ConstraintLayout) rootView, bottomBg, ivIcon,
          ivPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
