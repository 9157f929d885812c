/*
 * Wraps a layout made of one HallVerticalAdLoopView root and exposes it as loopView. Both inflate
 * overloads end in bind, which only checks for null and casts, so rootView and loopView always
 * point at the same view.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvozo.app.R;
import com.norvozo.app.hall.home.HallVerticalAdLoopView;

public final class HallHomeItemVAdLoopBinding implements ViewBinding {
  @NonNull
  private final HallVerticalAdLoopView rootView;

  @NonNull
  public final HallVerticalAdLoopView loopView;

  private HallHomeItemVAdLoopBinding(@NonNull HallVerticalAdLoopView rootView,
      @NonNull HallVerticalAdLoopView loopView) {
    this.rootView = rootView;
    this.loopView = loopView;
  }

  @Override
  @NonNull
  public HallVerticalAdLoopView getRoot() {
    return rootView;
  }

  @NonNull
  public static HallHomeItemVAdLoopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HallHomeItemVAdLoopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params on the new view. The
    // later addView call is the only place the view joins parent.
    View root = inflater.inflate(R.layout.hall_home_item_v_ad_loop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HallHomeItemVAdLoopBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is needed because the loop view is the layout root. A view of another class
    // fails this cast.
    HallVerticalAdLoopView loopView = (HallVerticalAdLoopView) rootView;

    return new HallHomeItemVAdLoopBinding((HallVerticalAdLoopView) rootView, loopView);
  }
}
