/*
 * Wraps the R.layout.image_collect_list_item layout, whose root is itself an
 * ImageCollectListItemView, with no child lookups. bind checks that the view is non-null and casts
 * it, storing the same instance as both rootView and imageCollectItemView.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvozo.app.R;
import com.norvozo.app.hall.talent.ImageCollectListItemView;

import java.util.Objects;

public final class ImageCollectListItemBinding implements ViewBinding {
  @NonNull
  private final ImageCollectListItemView rootView;

  @NonNull
  public final ImageCollectListItemView imageCollectItemView;

  private ImageCollectListItemBinding(@NonNull ImageCollectListItemView rootView,
      @NonNull ImageCollectListItemView imageCollectItemView) {
    this.rootView = rootView;
    this.imageCollectItemView = imageCollectItemView;
  }

  @Override
  @NonNull
  public ImageCollectListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCollectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCollectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is attached to only via addView, so bind receives the
    // item view rather than the parent.
    View root = inflater.inflate(R.layout.image_collect_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCollectListItemBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // The root is the only bound view, so no id search is needed. A root of any other type throws
    // ClassCastException here rather than a missing-view error.
    ImageCollectListItemView imageCollectItemView = (ImageCollectListItemView) rootView;

    return new ImageCollectListItemBinding((ImageCollectListItemView) rootView,
        imageCollectItemView);
  }
}
