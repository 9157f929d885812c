/*
 * Gives typed access to six views of R.layout.layout_item_dynamic_search_user_horizontal under a
 * ConstraintLayout root: a ConstraintLayout, an ImageView, a SimpleDraweeView and three TextViews.
 * Here cl_item is a descendant found by id, not the root, so clItem and getRoot() are different
 * views. bind checks the six ids in a fixed order and stops at the first one missing; both inflate
 * overloads end in bind.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_community.R;

public final class LayoutItemDynamicSearchUserHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivIdentifyBiaoshi;

  @NonNull
  public final SimpleDraweeView sdvHead;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvAuthorInfo;

  @NonNull
  public final TextView tvNickname;

  /**
   * Private: callers get instances only through bind or inflate, which supply all seven
   * references.
   */
  private LayoutItemDynamicSearchUserHorizontalBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivIdentifyBiaoshi,
      @NonNull SimpleDraweeView sdvHead, @NonNull TextView tvAttention,
      @NonNull TextView tvAuthorInfo, @NonNull TextView tvNickname) {
    this.rootLayout = rootLayout;
    this.clItem = clItem;
    this.ivIdentifyBiaoshi = ivIdentifyBiaoshi;
    this.sdvHead = sdvHead;
    this.tvAttention = tvAttention;
    this.tvAuthorInfo = tvAuthorInfo;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutItemDynamicSearchUserHorizontalBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookup order is cl_item, iv_identify_biaoshi, sdv_head, tv_attention, tv_author_info,
    // tv_nickname. Each assignment to id comes before its lookup, so the error path reports
    // exactly the id that failed. For example, if tv_attention is absent, id still holds
    // R.id.tv_attention when the block is left.
    missingId: {
      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.iv_identify_biaoshi;
      ImageView ivIdentifyBiaoshi = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentifyBiaoshi == null) {
        break missingId;
      }

      id = R.id.sdv_head;
      SimpleDraweeView sdvHead = ViewBindings.findChildViewById(rootView, id);
      if (sdvHead == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_author_info;
      TextView tvAuthorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorInfo == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Reached only when all six references are non-null; the root cast is the last step that can
      // fail.
      return new LayoutItemDynamicSearchUserHorizontalBinding((ConstraintLayout) rootView, clItem,
          ivIdentifyBiaoshi, sdvHead, tvAttention, tvAuthorInfo, tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutItemDynamicSearchUserHorizontalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDynamicSearchUserHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflate from returning parent; attaching is left to the optional
    // addView below.
    View root = inflater.inflate(R.layout.layout_item_dynamic_search_user_horizontal, parent, false
        );
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
