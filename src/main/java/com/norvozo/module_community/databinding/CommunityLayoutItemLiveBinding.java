/*
 * Binds the views of the live item layout to typed final fields. Both inflate overloads build the
 * tree from R.layout.community_layout_item_live and hand it to bind, which may also be used on a
 * tree inflated elsewhere. bind resolves the twelve children in a fixed order and calls the
 * private constructor only once none is null, so a constructed binding never holds a null field;
 * getRoot returns the outer ConstraintLayout.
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

public final class CommunityLayoutItemLiveBinding implements ViewBinding {
  /**
   * Private outer view returned by getRoot with its ConstraintLayout type, so callers can treat it
   * as a ConstraintLayout without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGpNumberInfo;

  @NonNull
  public final ImageView ivIdentifyGpNumber;

  @NonNull
  public final ImageView ivVideoIdentify;

  @NonNull
  public final SimpleDraweeView sdvHeadGpNumber;

  @NonNull
  public final SimpleDraweeView sdvPic;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvJobInfo;

  @NonNull
  public final TextView tvJobNum;

  @NonNull
  public final TextView tvLiveBeginTime;

  @NonNull
  public final TextView tvNameGpNumber;

  @NonNull
  public final TextView tvReservation;

  @NonNull
  public final TextView tvTitle;

  private CommunityLayoutItemLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGpNumberInfo, @NonNull ImageView ivIdentifyGpNumber,
      @NonNull ImageView ivVideoIdentify, @NonNull SimpleDraweeView sdvHeadGpNumber,
      @NonNull SimpleDraweeView sdvPic, @NonNull ShadowLayout shadowLayout,
      @NonNull TextView tvJobInfo, @NonNull TextView tvJobNum, @NonNull TextView tvLiveBeginTime,
      @NonNull TextView tvNameGpNumber, @NonNull TextView tvReservation, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clGpNumberInfo = clGpNumberInfo;
    this.ivIdentifyGpNumber = ivIdentifyGpNumber;
    this.ivVideoIdentify = ivVideoIdentify;
    this.sdvHeadGpNumber = sdvHeadGpNumber;
    this.sdvPic = sdvPic;
    this.shadowLayout = shadowLayout;
    this.tvJobInfo = tvJobInfo;
    this.tvJobNum = tvJobNum;
    this.tvLiveBeginTime = tvLiveBeginTime;
    this.tvNameGpNumber = tvNameGpNumber;
    this.tvReservation = tvReservation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root gets no container layout params and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static CommunityLayoutItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so it only uses parent for layout params, then calls addView
   * itself when attachToParent is true; that branch requires a non-null parent or addView throws
   * NullPointerException.
   */
  @NonNull
  public static CommunityLayoutItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.community_layout_item_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labelled block is left by break as soon as a lookup returns null, with id set to the id
   * that failed; the code after the block runs only on that path. For example, if tv_job_info and
   * tv_reservation are both missing, tv_job_info comes first in the order, so the error names it
   * and tv_reservation is never looked up.
   */
  @NonNull
  public static CommunityLayoutItemLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.cl_gp_number_info;
      ConstraintLayout clGpNumberInfo = ViewBindings.findChildViewById(rootView, id);
      if (clGpNumberInfo == null) {
        break missingId;
      }

      id = R.id.iv_identify_gp_number;
      ImageView ivIdentifyGpNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentifyGpNumber == null) {
        break missingId;
      }

      id = R.id.iv_video_identify;
      ImageView ivVideoIdentify = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIdentify == null) {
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

      id = R.id.tv_job_info;
      TextView tvJobInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvJobInfo == null) {
        break missingId;
      }

      id = R.id.tv_job_num;
      TextView tvJobNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJobNum == null) {
        break missingId;
      }

      id = R.id.tv_live_begin_time;
      TextView tvLiveBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveBeginTime == null) {
        break missingId;
      }

      id = R.id.tv_name_gp_number;
      TextView tvNameGpNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNameGpNumber == null) {
        break missingId;
      }

      id = R.id.tv_reservation;
      TextView tvReservation = ViewBindings.findChildViewById(rootView, id);
      if (tvReservation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups succeed, so a root of another type yields
      // ClassCastException rather than the missing-view message.
      return new CommunityLayoutItemLiveBinding((ConstraintLayout) rootView, clGpNumberInfo,
          ivIdentifyGpNumber, ivVideoIdentify, sdvHeadGpNumber, sdvPic, shadowLayout, tvJobInfo,
          tvJobNum, tvLiveBeginTime, tvNameGpNumber, tvReservation, tvTitle);
    }
    // getResourceName gives the id's textual resource name, so the message identifies the view by
    // name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
