/*
 * Exposes a ConstraintLayout root, a SimpleDraweeView and a TextView from
 * R.layout.layout_item_dynamic_search_user. clItem is not looked up: bind takes the root itself
 * for it, so clItem and getRoot() return the same object. The other two views are found by id in
 * order, and the first one absent ends bind with a NullPointerException.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_community.R;

public final class LayoutItemDynamicSearchUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final SimpleDraweeView sdvHead;

  @NonNull
  public final TextView tvName;

  private LayoutItemDynamicSearchUserBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clItem, @NonNull SimpleDraweeView sdvHead,
      @NonNull TextView tvName) {
    this.rootLayout = rootLayout;
    this.clItem = clItem;
    this.sdvHead = sdvHead;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutItemDynamicSearchUserBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // clItem needs no lookup and no null check because it is rootView itself. A root that is not
      // a ConstraintLayout throws ClassCastException here, before any child is searched.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.sdv_head;
      SimpleDraweeView sdvHead = ViewBindings.findChildViewById(rootView, id);
      if (sdvHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is passed twice, once as rootLayout and once through clItem, so both fields refer
      // to one view.
      return new LayoutItemDynamicSearchUserBinding((ConstraintLayout) rootView, clItem, sdvHead,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutItemDynamicSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDynamicSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_dynamic_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so when attachToParent is true, the returned views are
    // already inside parent.
    return bind(root);
  }
}
