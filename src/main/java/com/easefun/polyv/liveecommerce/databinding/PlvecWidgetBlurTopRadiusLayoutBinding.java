/*
 * Binds the blur top-radius layout, which exposes no child views, only its FrameLayout root.
 * inflate creates the root and hands it to bind, which checks it and wraps it.
 */
package com.easefun.polyv.liveecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.easefun.polyv.liveecommerce.R;

/**
 * Binding for plvec_widget_blur_top_radius_layout.
 */
public final class PlvecWidgetBlurTopRadiusLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PlvecWidgetBlurTopRadiusLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecWidgetBlurTopRadiusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecWidgetBlurTopRadiusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the inflated root and not the parent. Attaching,
    // when asked for, happens through addView.
    View root = inflater.inflate(R.layout.plvec_widget_blur_top_radius_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecWidgetBlurTopRadiusLayoutBinding bind(@NonNull View rootView) {
    // A null root is turned into a NullPointerException whose message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must be a FrameLayout, or the cast throws.
    return new PlvecWidgetBlurTopRadiusLayoutBinding((FrameLayout) rootView);
  }
}
