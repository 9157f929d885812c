/*
 * Binds the friend_acc_receive_list_add_item layout, exposing only its ConstraintLayout root via
 * getRoot; no child views are looked up, so bind cannot fail for a missing id.
 */
package com.norvozo.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvozo.module_mine.R;

/**
 * Binding for friend_acc_receive_list_add_item.
 */
public final class FriendAccReceiveListAddItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FriendAccReceiveListAddItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendAccReceiveListAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendAccReceiveListAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated root, which bind casts, while a given
    // parent still sets its layout params.
    View root = inflater.inflate(R.layout.friend_acc_receive_list_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendAccReceiveListAddItemBinding bind(@NonNull View rootView) {
    // With no id lookups, a null root is the only case bind checks before casting; a root that is
    // not a ConstraintLayout fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FriendAccReceiveListAddItemBinding((ConstraintLayout) rootView);
  }
}
