/*
 * Binds the views of the recommended-dynamic item layout to typed fields so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree from
 * R.layout.community_layout_item_dynamic_recommend and hands it to bind. bind can also be called
 * directly on a tree inflated elsewhere; it resolves each required child by id and passes them to
 * the private constructor. The resulting object holds those references in final fields for its
 * lifetime, and getRoot returns the outer ConstraintLayout that the other views sit under.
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
import com.lihang.ShadowLayout;

public final class CommunityLayoutItemDynamicRecommendBinding implements ViewBinding {
  /**
   * Outer view of the layout, kept private and exposed through getRoot so the ViewBinding
   * interface can return it with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGpNumberInfo;

  @NonNull
  public final ConstraintLayout clPraise;

  @NonNull
  public final ImageView ivIdentifyBiaoshi;

  @NonNull
  public final ImageView ivIdentifyGpNumber;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final ImageView ivVideoIdentify;

  @NonNull
  public final SimpleDraweeView sdvHead;

  @NonNull
  public final SimpleDraweeView sdvHeadGpNumber;

  @NonNull
  public final SimpleDraweeView sdvPic;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameGpNumber;

  @NonNull
  public final TextView tvPinTopFlag;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final TextView tvPrivateTag;

  @NonNull
  public final TextView tvShowTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only path to an instance, which means each view has already passed
   * its null check before it is stored here.
   */
  private CommunityLayoutItemDynamicRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGpNumberInfo, @NonNull ConstraintLayout clPraise,
      @NonNull ImageView ivIdentifyBiaoshi, @NonNull ImageView ivIdentifyGpNumber,
      @NonNull ImageView ivPraise, @NonNull ImageView ivVideoIdentify,
      @NonNull SimpleDraweeView sdvHead, @NonNull SimpleDraweeView sdvHeadGpNumber,
      @NonNull SimpleDraweeView sdvPic, @NonNull ShadowLayout shadowLayout,
      @NonNull TextView tvName, @NonNull TextView tvNameGpNumber, @NonNull TextView tvPinTopFlag,
      @NonNull TextView tvPraiseNum, @NonNull TextView tvPrivateTag, @NonNull TextView tvShowTag,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clGpNumberInfo = clGpNumberInfo;
    this.clPraise = clPraise;
    this.ivIdentifyBiaoshi = ivIdentifyBiaoshi;
    this.ivIdentifyGpNumber = ivIdentifyGpNumber;
    this.ivPraise = ivPraise;
    this.ivVideoIdentify = ivVideoIdentify;
    this.sdvHead = sdvHead;
    this.sdvHeadGpNumber = sdvHeadGpNumber;
    this.sdvPic = sdvPic;
    this.shadowLayout = shadowLayout;
    this.tvName = tvName;
    this.tvNameGpNumber = tvNameGpNumber;
    this.tvPinTopFlag = tvPinTopFlag;
    this.tvPraiseNum = tvPraiseNum;
    this.tvPrivateTag = tvPrivateTag;
    this.tvShowTag = tvShowTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent, so the root gets no layout params from a container and
   * is not attached anywhere; the caller must add getRoot to a parent itself.
   */
  @NonNull
  public static CommunityLayoutItemDynamicRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so it uses parent only to build layout params, then adds the root
   * by hand when asked. If attachToParent is true, parent must not be null, since addView is
   * called on it directly.
   */
  @NonNull
  public static CommunityLayoutItemDynamicRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.community_layout_item_dynamic_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids in a fixed order inside the labelled block; the first null breaks out with id
   * still holding that lookup's id, which skips the return and falls through to the exception. For
   * example, if both tv_name and tv_title are absent, tv_name is checked first, so the message
   * names tv_name and tv_title is never looked up. Only after all seventeen lookups succeed is
   * rootView cast to ConstraintLayout, so a root of another type fails with ClassCastException
   * rather than the missing-view message.
   */
  @NonNull
  public static CommunityLayoutItemDynamicRecommendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.cl_gp_number_info;
      ConstraintLayout clGpNumberInfo = ViewBindings.findChildViewById(rootView, id);
      if (clGpNumberInfo == null) {
        break missingId;
      }

      id = R.id.cl_praise;
      ConstraintLayout clPraise = ViewBindings.findChildViewById(rootView, id);
      if (clPraise == null) {
        break missingId;
      }

      id = R.id.iv_identify_biaoshi;
      ImageView ivIdentifyBiaoshi = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentifyBiaoshi == null) {
        break missingId;
      }

      id = R.id.iv_identify_gp_number;
      ImageView ivIdentifyGpNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentifyGpNumber == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      ImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.iv_video_identify;
      ImageView ivVideoIdentify = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIdentify == null) {
        break missingId;
      }

      id = R.id.sdv_head;
      SimpleDraweeView sdvHead = ViewBindings.findChildViewById(rootView, id);
      if (sdvHead == null) {
        break missingId;
      }

      id = R.id.sdv_head_gp_number;
      SimpleDraweeView sdvHeadGpNumber = ViewBindings.findChildViewById(rootView, id);
      if (sdvHeadGpNumber == null) {
        break missingId;
      }

      id = R.id.sdv_pic;
      SimpleDraweeView sdvPic = ViewBindings.findChildViewById(rootView, id);
      if (sdvPic == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_gp_number;
      TextView tvNameGpNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNameGpNumber == null) {
        break missingId;
      }

      id = R.id.tv_pin_top_flag;
      TextView tvPinTopFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvPinTopFlag == null) {
        break missingId;
      }

      id = R.id.tv_praise_num;
      TextView tvPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseNum == null) {
        break missingId;
      }

      id = R.id.tv_private_tag;
      TextView tvPrivateTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateTag == null) {
        break missingId;
      }

      id = R.id.tv_show_tag;
      TextView tvShowTag = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CommunityLayoutItemDynamicRecommendBinding((ConstraintLayout) rootView,
          clGpNumberInfo, clPraise, ivIdentifyBiaoshi, ivIdentifyGpNumber, ivPraise,
          ivVideoIdentify, sdvHead, sdvHeadGpNumber, sdvPic, shadowLayout, tvName, tvNameGpNumber,
          tvPinTopFlag, tvPraiseNum, tvPrivateTag, tvShowTag, tvTitle);
    }
    // Turns the numeric id into its resource name so the message names the view in the layout
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so a tree lacking any required view never yields a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
