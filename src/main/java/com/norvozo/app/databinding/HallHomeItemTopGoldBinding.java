/*
 * Wraps a layout whose only view is its HallChannelView root, exposing that view under two names.
 * Callers either inflate a new view, which is then passed to bind, or bind an existing one; the
 * result holds a single object in both fields.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvozo.app.R;
import com.norvozo.app.hall.home.HallChannelView;

public final class HallHomeItemTopGoldBinding implements ViewBinding {
  @NonNull
  private final HallChannelView rootView;

  @NonNull
  public final HallChannelView hallChannelView;

  private HallHomeItemTopGoldBinding(@NonNull HallChannelView rootView,
      @NonNull HallChannelView hallChannelView) {
    this.rootView = rootView;
    this.hallChannelView = hallChannelView;
  }

  @Override
  @NonNull
  public HallChannelView getRoot() {
    return rootView;
  }

  @NonNull
  public static HallHomeItemTopGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HallHomeItemTopGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created with parent's layout params but not attached. Adding it happens only on
    // request, and then parent must not be null.
    View root = inflater.inflate(R.layout.hall_home_item_top_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HallHomeItemTopGoldBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and the exposed view are the same instance. A root that is not a HallChannelView
    // throws ClassCastException instead of reporting a missing id.
    HallChannelView hallChannelView = (HallChannelView) rootView;

    return new HallHomeItemTopGoldBinding((HallChannelView) rootView, hallChannelView);
  }
}
