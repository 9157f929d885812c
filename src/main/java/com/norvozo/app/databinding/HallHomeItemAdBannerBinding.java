/*
 * Wraps the hall_home_item_ad_banner layout, whose root is itself a HallAdBanner, so no child
 * lookup is needed. inflate builds the view and may attach it, then bind casts it.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvozo.app.R;
import com.norvozo.app.hall.home.HallAdBanner;

public final class HallHomeItemAdBannerBinding implements ViewBinding {
  @NonNull
  private final HallAdBanner rootView;

  @NonNull
  public final HallAdBanner adBanner;

  private HallHomeItemAdBannerBinding(@NonNull HallAdBanner rootView,
      @NonNull HallAdBanner adBanner) {
    this.rootView = rootView;
    this.adBanner = adBanner;
  }

  @Override
  @NonNull
  public HallAdBanner getRoot() {
    return rootView;
  }

  @NonNull
  public static HallHomeItemAdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HallHomeItemAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters; attachment is left to addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hall_home_item_ad_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HallHomeItemAdBannerBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because casting null would succeed and store a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // adBanner and the root are the same object; a root of any other type throws
    // ClassCastException.
    HallAdBanner adBanner = (HallAdBanner) rootView;

    return new HallHomeItemAdBannerBinding((HallAdBanner) rootView, adBanner);
  }
}
