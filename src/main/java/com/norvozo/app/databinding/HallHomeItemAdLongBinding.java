/*
 * Wraps the hall_home_item_ad_long layout, whose root is itself a SimpleDraweeView, so bind only
 * casts and needs no child lookup. inflate builds the view, may attach it to a parent, and hands
 * it to bind.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;

public final class HallHomeItemAdLongBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView ivLongPic;

  private HallHomeItemAdLongBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView ivLongPic) {
    this.rootView = rootView;
    this.ivLongPic = ivLongPic;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static HallHomeItemAdLongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HallHomeItemAdLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; addView attaches afterwards and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.hall_home_item_ad_long, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HallHomeItemAdLongBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because casting null would succeed and store a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivLongPic is the root view itself; a root of another type throws ClassCastException.
    SimpleDraweeView ivLongPic = (SimpleDraweeView) rootView;

    return new HallHomeItemAdLongBinding((SimpleDraweeView) rootView, ivLongPic);
  }
}
