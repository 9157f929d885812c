/*
 * Inflates friend_acc_relation_item and binds its ConstraintLayout root, two SimpleDraweeViews and
 * two TextViews to final fields. bind searches iv_bg, iv_icon, tv_des and tv_relation in that
 * order and throws at the first absent one, so a returned binding always holds all four children.
 */
package com.norvozo.module_mine.databinding;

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
import com.norvozo.module_mine.R;

/**
 * Binding for friend_acc_relation_item.
 */
public final class FriendAccRelationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivBg;

  @NonNull
  public final SimpleDraweeView ivIcon;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvRelation;

  private FriendAccRelationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivBg, @NonNull SimpleDraweeView ivIcon, @NonNull TextView tvDes,
      @NonNull TextView tvRelation) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.tvDes = tvDes;
    this.tvRelation = tvRelation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendAccRelationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FriendAccRelationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the new root, not the parent, comes back for bind, while a
    // non-null parent still lends its layout params.
    View root = inflater.inflate(R.layout.friend_acc_relation_item, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FriendAccRelationItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw below with id still naming the view just searched; only
    // four successful lookups reach the return.
    missingId: {
      id = R.id.iv_bg;
      SimpleDraweeView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      SimpleDraweeView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_relation;
      TextView tvRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvRelation == null) {
        break missingId;
      }

      return new FriendAccRelationItemBinding((ConstraintLayout) rootView, ivBg, ivIcon, tvDes,
          tvRelation);
    }
    // Example: if tv_des is missing, iv_bg and iv_icon have been found, id equals R.id.tv_des, and
    // the thrown message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
