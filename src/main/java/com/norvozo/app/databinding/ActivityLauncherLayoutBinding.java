/*
 * Gives typed access to the three required views of the activity_launcher_layout layout, whose
 * root is a FrameLayout. inflate builds the view tree and passes its root to bind. bind resolves
 * each child by id in turn and returns the instance only if none is missing; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;

public final class ActivityLauncherLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView ivSplash;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvTime;

  private ActivityLauncherLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView ivSplash, @NonNull LinearLayout llBottom,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivSplash = ivSplash;
    this.llBottom = llBottom;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. With parent set, parent only supplies layout
    // params, and attaching happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_launcher_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.ivSplash;
      // Lookups run in field order, so when several views are missing, only the first one in this
      // order is reported. Here that is ivSplash.
      SimpleDraweeView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast needs the root itself to be a FrameLayout; otherwise a ClassCastException is
      // thrown after all three views were found.
      return new ActivityLauncherLayoutBinding((FrameLayout) rootView, ivSplash, llBottom, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
