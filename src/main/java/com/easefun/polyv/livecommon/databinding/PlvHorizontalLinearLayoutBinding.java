/*
 * Binds a layout whose only tracked view is its LinearLayout root, exposed both through getRoot
 * and as parentLy. bind does no child lookups, so it never reports a missing id; it only requires
 * a non-null LinearLayout root.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.easefun.polyv.livecommon.R;

import java.util.Objects;

public final class PlvHorizontalLinearLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parentLy;

  private PlvHorizontalLinearLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentLy) {
    this.rootView = rootView;
    this.parentLy = parentLy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvHorizontalLinearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvHorizontalLinearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true it must be non-null.
    View root = inflater.inflate(R.layout.plv_horizontal_linear_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvHorizontalLinearLayoutBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView.
    Objects.requireNonNull(rootView, "rootView");

    // parentLy is the root itself, and the cast throws ClassCastException for any other root type.
    LinearLayout parentLy = (LinearLayout)rootView;

    return new PlvHorizontalLinearLayoutBinding((LinearLayout) rootView, parentLy);
  }
}
