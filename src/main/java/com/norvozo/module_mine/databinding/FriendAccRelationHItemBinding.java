/*
 * Binds friend_acc_relation_h_item, a layout whose root is itself a TextView, so getRoot returns
 * that TextView and there are no child fields. bind only null-checks and casts the root.
 */
package com.norvozo.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvozo.module_mine.R;

/**
 * Binding for friend_acc_relation_h_item.
 */
public final class FriendAccRelationHItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FriendAccRelationHItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendAccRelationHItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendAccRelationHItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the returned view is the TextView root, which the
    // cast in bind requires; a given parent still provides its layout params.
    View root = inflater.inflate(R.layout.friend_acc_relation_h_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendAccRelationHItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other class throws ClassCastException on this cast.
    return new FriendAccRelationHItemBinding((TextView) rootView);
  }
}
