/*
 * Holds typed references to the views of the dynamic_layout_dynamic_detail_top_title layout, so
 * callers need no id lookups of their own. Both inflate overloads inflate that layout and pass its
 * root to bind. bind can also be called directly on a view inflated elsewhere. It finds the nine
 * required children by id in a fixed order and passes them to the private constructor. A lookup
 * that returns null stops binding with a NullPointerException naming the missing id, and the root
 * is stored both as the private root and as clRoot.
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
import com.norvozo.ui_base_module.view.GroupClickView;

public final class DynamicLayoutDynamicDetailTopTitleBinding implements ViewBinding {
  /**
   * Same object as clRoot; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final GroupClickView groupClickView1;

  @NonNull
  public final ImageView ivAttention;

  @NonNull
  public final ImageView ivIdentifyBiaoshi;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final SimpleDraweeView sdvHead;

  @NonNull
  public final TextView tvAuditNoPass;

  @NonNull
  public final TextView tvAuthorInfo;

  @NonNull
  public final TextView tvNickname;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DynamicLayoutDynamicDetailTopTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull GroupClickView groupClickView1,
      @NonNull ImageView ivAttention, @NonNull ImageView ivIdentifyBiaoshi,
      @NonNull ImageView ivLeft, @NonNull ImageView ivMore, @NonNull SimpleDraweeView sdvHead,
      @NonNull TextView tvAuditNoPass, @NonNull TextView tvAuthorInfo,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.groupClickView1 = groupClickView1;
    this.ivAttention = ivAttention;
    this.ivIdentifyBiaoshi = ivIdentifyBiaoshi;
    this.ivLeft = ivLeft;
    this.ivMore = ivMore;
    this.sdvHead = sdvHead;
    this.tvAuditNoPass = tvAuditNoPass;
    this.tvAuthorInfo = tvAuthorInfo;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicLayoutDynamicDetailTopTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicLayoutDynamicDetailTopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach, so root is the
    // layout's own root rather than the parent; the parent is still passed so that its layout
    // params apply to root.
    View root = inflater.inflate(R.layout.dynamic_layout_dynamic_detail_top_title, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout holding all nine child ids below; it
   * only looks views up and changes nothing in the tree.
   */
  @NonNull
  public static DynamicLayoutDynamicDetailTopTitleBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Inside this block the cast of rootView to ConstraintLayout runs before any lookup, so a root
    // of another type fails with a ClassCastException rather than the missing-view exception.
    missingId: {
      // The root layout itself is the cl_root view.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Each id is stored before its lookup so that after a break it still names the view that
      // failed; if several are missing, only the first in this order is reported.
      id = R.id.group_click_view_1;
      GroupClickView groupClickView1 = ViewBindings.findChildViewById(rootView, id);
      if (groupClickView1 == null) {
        break missingId;
      }

      id = R.id.iv_attention;
      ImageView ivAttention = ViewBindings.findChildViewById(rootView, id);
      if (ivAttention == null) {
        break missingId;
      }

      id = R.id.iv_identify_biaoshi;
      ImageView ivIdentifyBiaoshi = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentifyBiaoshi == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.sdv_head;
      SimpleDraweeView sdvHead = ViewBindings.findChildViewById(rootView, id);
      if (sdvHead == null) {
        break missingId;
      }

      id = R.id.tv_audit_no_pass;
      TextView tvAuditNoPass = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditNoPass == null) {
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

      // Reached only when all nine lookups succeed; rootView is passed twice, once as the root and
      // once as clRoot.
      return new DynamicLayoutDynamicDetailTopTitleBinding((ConstraintLayout) rootView, clRoot,
          groupClickView1, ivAttention, ivIdentifyBiaoshi, ivLeft, ivMore, sdvHead, tvAuditNoPass,
          tvAuthorInfo, tvNickname);
    }
    // getResourceName gives the full name in the form package:id/entry, so a missing tv_nickname
    // yields a message ending in id/tv_nickname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
