/*
 * Wraps the hall_home_item_top_banner layout, whose root is itself a HallTopBanner, so bind only
 * casts and needs no child lookup. inflate builds the view, may attach it to a parent, and passes
 * it to bind.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvozo.app.R;
import com.norvozo.app.hall.home.HallTopBanner;

public final class HallHomeItemTopBannerBinding implements ViewBinding {
  @NonNull
  private final HallTopBanner rootView;

  @NonNull
  public final HallTopBanner topBanner;

  private HallHomeItemTopBannerBinding(@NonNull HallTopBanner rootView,
      @NonNull HallTopBanner topBanner) {
    this.rootView = rootView;
    this.topBanner = topBanner;
  }

  @Override
  @NonNull
  public HallTopBanner getRoot() {
    return rootView;
  }

  @NonNull
  public static HallHomeItemTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HallHomeItemTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; addView attaches afterwards and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.hall_home_item_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HallHomeItemTopBannerBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because casting null would succeed and store a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // topBanner is the root view itself; a root of another type throws ClassCastException.
    HallTopBanner topBanner = (HallTopBanner) rootView;

    return new HallHomeItemTopBannerBinding((HallTopBanner) rootView, topBanner);
  }
}
