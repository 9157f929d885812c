/*
 * Wraps a ConstraintLayout-rooted layout holding a back image, a map view and two text views in
 * typed fields. The inflate methods load the layout and pass its root to bind, which finds the
 * four children by id and builds the binding; if any is absent it throws instead of returning a
 * partial binding.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps2d.MapView;
import com.norvozo.app.R;

public final class ActivityMapGaodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvNavigation;

  @NonNull
  public final TextView tvTitle;

  private ActivityMapGaodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull MapView mapView, @NonNull TextView tvNavigation, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.mapView = mapView;
    this.tvNavigation = tvNavigation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapGaodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapGaodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_map_gaode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapGaodeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The map view is looked up like any other child; this binding only holds the reference and
      // forwards no lifecycle calls to it.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tvNavigation;
      TextView tvNavigation = ViewBindings.findChildViewById(rootView, id);
      if (tvNavigation == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root of another type throws
      // ClassCastException rather than a missing-view error.
      return new ActivityMapGaodeBinding((ConstraintLayout) rootView, ivBack, mapView, tvNavigation,
          tvTitle);
    }
    // Example: if ivBack is found but mapView is not, id still holds R.id.mapView, the message
    // ends in id/mapView, and tvNavigation and tvTitle are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
