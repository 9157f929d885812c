/*
 * Holds the red-pack hint item layout, whose root is a PLVTriangleIndicateLayout with no bound
 * children. inflate and bind both end in the private constructor, which only stores that root for
 * getRoot.
 */
package com.easefun.polyv.liveecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.easefun.polyv.livecommon.ui.widget.PLVTriangleIndicateLayout;
import com.easefun.polyv.liveecommerce.R;

public final class PlvecRedPackHintItemBinding implements ViewBinding {
  @NonNull
  private final PLVTriangleIndicateLayout rootView;

  private PlvecRedPackHintItemBinding(@NonNull PLVTriangleIndicateLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PLVTriangleIndicateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecRedPackHintItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecRedPackHintItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root. An attachToParent of true then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.plvec_red_pack_hint_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecRedPackHintItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException when the root is any other view type.
    return new PlvecRedPackHintItemBinding((PLVTriangleIndicateLayout) rootView);
  }
}
