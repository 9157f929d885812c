/*
 * Wraps the apply_item_icon_tag layout, a single ImageView with no children, so binding needs no
 * ID lookups and the root is the only view it hands out.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvozo.app.R;

public final class ApplyItemIconTagBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ApplyItemIconTagBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyItemIconTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyItemIconTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.apply_item_icon_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyItemIconTagBinding bind(@NonNull View rootView) {
    // Checks the root explicitly and throws NullPointerException with the message rootView. A
    // non-null view that is not an ImageView fails instead at the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ApplyItemIconTagBinding((ImageView) rootView);
  }
}
