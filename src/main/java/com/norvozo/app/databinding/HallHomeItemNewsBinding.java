/*
 * Wraps the hall_home_item_news layout, whose root is itself a HallNewsView, so bind just casts
 * the root and searches no children. inflate builds the view and may attach it to a parent.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvozo.app.R;
import com.norvozo.app.hall.home.HallNewsView;

public final class HallHomeItemNewsBinding implements ViewBinding {
  @NonNull
  private final HallNewsView rootView;

  @NonNull
  public final HallNewsView hallNewsView;

  private HallHomeItemNewsBinding(@NonNull HallNewsView rootView,
      @NonNull HallNewsView hallNewsView) {
    this.rootView = rootView;
    this.hallNewsView = hallNewsView;
  }

  @Override
  @NonNull
  public HallNewsView getRoot() {
    return rootView;
  }

  @NonNull
  public static HallHomeItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HallHomeItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters; addView attaches afterwards and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.hall_home_item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HallHomeItemNewsBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because casting null would succeed and store a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // hallNewsView is the root view itself; a root of another type throws ClassCastException.
    HallNewsView hallNewsView = (HallNewsView) rootView;

    return new HallHomeItemNewsBinding((HallNewsView) rootView, hallNewsView);
  }
}
