/*
 * Binds the emotion preview window: a GIF image view and a triangle indicator layout under a
 * RelativeLayout root. Callers inflate it with or without a parent. bind checks the GIF view
 * first, then the triangle layout, and fails on the first one missing.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.ui.widget.PLVTriangleIndicateLayout;

import pl.droidsonroids.gif.GifImageView;

public final class PlvEmotionPreviewWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifImageView plvGifImageView;

  @NonNull
  public final PLVTriangleIndicateLayout plvTriangleLayout;

  private PlvEmotionPreviewWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull GifImageView plvGifImageView,
      @NonNull PLVTriangleIndicateLayout plvTriangleLayout) {
    this.rootView = rootView;
    this.plvGifImageView = plvGifImageView;
    this.plvTriangleLayout = plvTriangleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvEmotionPreviewWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvEmotionPreviewWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is a separate step after inflation, so the parent's layout params apply and the
    // inflater returns the inflated root rather than the parent. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.plv_emotion_preview_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvEmotionPreviewWindowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    missingId: {
      id = R.id.plv_gif_image_view;
      // findChildViewById yields null for an absent id, which the check below turns into a break.
      GifImageView plvGifImageView = ViewBindings.findChildViewById(rootView, id);
      if (plvGifImageView == null) {
        break missingId;
      }

      id = R.id.plv_triangle_layout;
      PLVTriangleIndicateLayout plvTriangleLayout = ViewBindings.findChildViewById(rootView, id);
      if (plvTriangleLayout == null) {
        break missingId;
      }

      // If both lookups succeed but the root is not a RelativeLayout, the cast throws
      // ClassCastException instead of the missing-id exception.
      return new PlvEmotionPreviewWindowBinding((RelativeLayout) rootView, plvGifImageView,
          plvTriangleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
