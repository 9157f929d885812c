/*
 * Wraps a title row whose whole layout is a single TextView, so the root and tvTitle are the same
 * object. bind needs no lookups and cannot report a missing child.
 */
package com.norvozo.module_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvozo.module_live.R;

public final class LiveCenterItemTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private LiveCenterItemTitleBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCenterItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCenterItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_center_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCenterItemTitleBinding bind(@NonNull View rootView) {
    // Explicit null check, because the body below only casts and would otherwise fail later with a
    // less clear error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the title view; a root that is not a TextView throws ClassCastException
    // here.
    TextView tvTitle = (TextView) rootView;

    return new LiveCenterItemTitleBinding((TextView) rootView, tvTitle);
  }
}
