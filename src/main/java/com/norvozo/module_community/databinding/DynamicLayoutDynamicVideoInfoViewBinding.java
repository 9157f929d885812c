/*
 * Binds the dynamic_layout_dynamic_video_info_view layout, whose eleven required children include
 * a Barrier, an ExpandableTextView, a GroupClickView and a SimpleDraweeView alongside image and
 * text views. Both inflate overloads end in bind, and bind can also wrap a view tree inflated
 * elsewhere. bind resolves the children one at a time in the order of its id assignments and stops
 * at the first that is missing, throwing a NullPointerException that names it. Otherwise it casts
 * the root to ConstraintLayout and builds the binding through the private constructor, so callers
 * get either a fully populated binding or an exception, never one with null fields.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_community.R;
import com.norvozo.ui_base_module.view.GroupClickView;
import com.norvozo.ui_base_module.view.expandview.ExpandableTextView;

public final class DynamicLayoutDynamicVideoInfoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper view; bind still requires it to be present with this id, like any
   * drawn child.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final ExpandableTextView expandTvDynamicContent;

  @NonNull
  public final GroupClickView groupClickView1;

  @NonNull
  public final ImageView ivAttention;

  @NonNull
  public final ImageView ivIdentifyBiaoshi;

  @NonNull
  public final SimpleDraweeView sdvHead;

  @NonNull
  public final TextView tvAuditNoPassVideo;

  @NonNull
  public final TextView tvAuthorInfo;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPublicTime;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewFlagSmall;

  /**
   * Private, so instances exist only after bind has found all eleven views.
   */
  private DynamicLayoutDynamicVideoInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier1, @NonNull ExpandableTextView expandTvDynamicContent,
      @NonNull GroupClickView groupClickView1, @NonNull ImageView ivAttention,
      @NonNull ImageView ivIdentifyBiaoshi, @NonNull SimpleDraweeView sdvHead,
      @NonNull TextView tvAuditNoPassVideo, @NonNull TextView tvAuthorInfo,
      @NonNull TextView tvNickname, @NonNull TextView tvPublicTime, @NonNull View viewFlagSmall) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.expandTvDynamicContent = expandTvDynamicContent;
    this.groupClickView1 = groupClickView1;
    this.ivAttention = ivAttention;
    this.ivIdentifyBiaoshi = ivIdentifyBiaoshi;
    this.sdvHead = sdvHead;
    this.tvAuditNoPassVideo = tvAuditNoPassVideo;
    this.tvAuthorInfo = tvAuthorInfo;
    this.tvNickname = tvNickname;
    this.tvPublicTime = tvPublicTime;
    this.viewFlagSmall = viewFlagSmall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicLayoutDynamicVideoInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicLayoutDynamicVideoInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that root stays the inflated layout root; the parent, if
    // given, still supplies its layout params.
    View root = inflater.inflate(R.layout.dynamic_layout_dynamic_video_info_view, parent, false);
    // When true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nothing is added to or changed in the view tree; bind only looks up existing descendants of
   * rootView.
   */
  @NonNull
  public static DynamicLayoutDynamicVideoInfoViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that failed;
      // if several are missing, the earliest in this sequence is reported, so a missing barrier_1
      // hides any later gaps.
      id = R.id.barrier_1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.expand_tv_dynamic_content;
      ExpandableTextView expandTvDynamicContent = ViewBindings.findChildViewById(rootView, id);
      if (expandTvDynamicContent == null) {
        break missingId;
      }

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

      id = R.id.sdv_head;
      SimpleDraweeView sdvHead = ViewBindings.findChildViewById(rootView, id);
      if (sdvHead == null) {
        break missingId;
      }

      id = R.id.tv_audit_no_pass_video;
      TextView tvAuditNoPassVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditNoPassVideo == null) {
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

      id = R.id.tv_public_time;
      TextView tvPublicTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicTime == null) {
        break missingId;
      }

      id = R.id.view_flag_small;
      View viewFlagSmall = ViewBindings.findChildViewById(rootView, id);
      if (viewFlagSmall == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a ConstraintLayout fails here with
      // a ClassCastException rather than a missing-view message.
      return new DynamicLayoutDynamicVideoInfoViewBinding((ConstraintLayout) rootView, barrier1,
          expandTvDynamicContent, groupClickView1, ivAttention, ivIdentifyBiaoshi, sdvHead,
          tvAuditNoPassVideo, tvAuthorInfo, tvNickname, tvPublicTime, viewFlagSmall);
    }
    // getResourceName expands the int id to a name such as package:id/tv_public_time for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that handle a missing view must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
