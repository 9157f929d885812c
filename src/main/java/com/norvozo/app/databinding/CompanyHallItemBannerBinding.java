/*
 * Binds a layout whose root view is itself a CompanyHallBanner, so no child lookup is needed. bind
 * checks for null, casts the root once, and stores the same object as both the root and the
 * topBanner field. inflate always goes through bind, so both paths give the same holder.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvozo.app.R;
import com.norvozo.app.hall.home.CompanyHallBanner;

public final class CompanyHallItemBannerBinding implements ViewBinding {
  @NonNull
  private final CompanyHallBanner rootView;

  @NonNull
  public final CompanyHallBanner topBanner;

  private CompanyHallItemBannerBinding(@NonNull CompanyHallBanner rootView,
      @NonNull CompanyHallBanner topBanner) {
    this.rootView = rootView;
    this.topBanner = topBanner;
  }

  @Override
  @NonNull
  public CompanyHallBanner getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyHallItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyHallItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.company_hall_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyHallItemBannerBinding bind(@NonNull View rootView) {
    // Explicit null check despite the annotation, so a null root fails with a named
    // NullPointerException instead of failing later at a cast or a field access.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // topBanner is the root itself, not a child. A root of any other type throws
    // ClassCastException here.
    CompanyHallBanner topBanner = (CompanyHallBanner) rootView;

    // rootView and topBanner refer to one object, so changes made through either field affect the
    // same view.
    return new CompanyHallItemBannerBinding((CompanyHallBanner) rootView, topBanner);
  }
}
